/*
 * Stores and reads rows of the `vault_tracks` SQLite table through Room, mapping each row to and
 * from `VaultTrackEntity`. Writes run with `performSuspending(db, false, true)`, a writable
 * connection inside a transaction. Full rows go through the insert adapter, and the status,
 * progress and error changes are single UPDATE or DELETE statements. Reads map rows back by
 * looking up column positions by name, and come as a live `Flow`, a suspending lookup or blocking
 * calls. Every method prepares its own statement and closes it in `finally`, so the only state
 * shared between calls is `db` and the insert adapter.
 */
package com.dalvifen.sleep.data.vault

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class VaultDao_Impl(
  __db: RoomDatabase,
) : VaultDao {
  /**
   * Source of every connection used by the methods below, and the database whose invalidation
   * drives `observeAll`.
   */
  private val db: RoomDatabase

  /**
   * Built once in `init` and reused by every `upsert`, so the insert SQL and binding logic live in
   * one place.
   */
  private val __insertAdapterOfVaultTrackEntity: EntityInsertAdapter<VaultTrackEntity>

  init {
    this.db = __db
    this.__insertAdapterOfVaultTrackEntity = object : EntityInsertAdapter<VaultTrackEntity>() {
      // `INSERT OR REPLACE` makes SQLite delete any existing row that breaks a unique or primary
      // key constraint and insert the new one instead of failing, so calling this again for the
      // same row overwrites every column. The fifteen placeholders follow the column list, and
      // `bind` fills them in that order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vault_tracks` (`trackId`,`collectionId`,`collectionTitle`,`title`,`durationSec`,`mimeType`,`replayGainDb`,`vaultFileName`,`ivBase64`,`wrappedKeyBase64`,`plaintextSizeBytes`,`status`,`downloadedBytes`,`errorMessage`,`createdAtMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each bind index must match the column's position in the INSERT list. Adding or moving a
      // column means renumbering every later index, and placeholders left unbound run as NULL.
      protected override fun bind(statement: SQLiteStatement, entity: VaultTrackEntity) {
        // Int fields widen to Long because SQLite binds integers only as 64-bit values. The
        // readers narrow them back with `toInt()`.
        statement.bindLong(1, entity.trackId.toLong())
        statement.bindLong(2, entity.collectionId.toLong())
        statement.bindText(3, entity.collectionTitle)
        statement.bindText(4, entity.title)
        statement.bindLong(5, entity.durationSec.toLong())
        statement.bindText(6, entity.mimeType)
        // The Float is widened to Double for binding, which is exact, and the readers narrow it
        // with `toFloat()`. A gain such as -6.5f therefore comes back as -6.5f.
        statement.bindDouble(7, entity.replayGainDb.toDouble())
        statement.bindText(8, entity.vaultFileName)
        statement.bindText(9, entity.ivBase64)
        statement.bindText(10, entity.wrappedKeyBase64)
        statement.bindLong(11, entity.plaintextSizeBytes)
        statement.bindText(12, entity.status)
        statement.bindLong(13, entity.downloadedBytes)
        // `errorMessage` is the only nullable field, so it alone needs an explicit `bindNull`
        // branch. Every other field is bound directly.
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpErrorMessage)
        }
        statement.bindLong(15, entity.createdAtMs)
      }
    }
  }

  /**
   * Delegates to the insert adapter on a writable connection within a transaction. It suspends
   * until the row is written and returns nothing.
   */
  public override suspend fun upsert(entry: VaultTrackEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfVaultTrackEntity.insert(_connection, entry)
  }

  /**
   * Marks a track as complete and records its final size, gain and type in one statement.
   */
  public override suspend fun markReady(
    trackId: Int,
    rawSize: Long,
    replayGainDb: Float,
    mimeType: String,
  ): Unit {
    // `rawSize` is written to both `plaintextSizeBytes` and `downloadedBytes`, so a ready row
    // always shows its progress as full. For example, rawSize 4_000_000 sets both columns to
    // 4,000,000. Any earlier error text is cleared to NULL. If no row has this `trackId`, nothing
    // changes and no error is raised.
    val _sql: String = "UPDATE vault_tracks SET status = 'ready', plaintextSizeBytes = ?, downloadedBytes = ?, replayGainDb = ?, mimeType = ?, errorMessage = NULL WHERE trackId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index matches the position of a `?` in `_sql`: 1 and 2 both take `rawSize`, 3 the
        // gain, 4 the type and 5 the `WHERE` key.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rawSize)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rawSize)
        _argIndex = 3
        _stmt.bindDouble(_argIndex, replayGainDb.toDouble())
        _argIndex = 4
        _stmt.bindText(_argIndex, mimeType)
        _argIndex = 5
        _stmt.bindLong(_argIndex, trackId.toLong())
        // A single `step()` runs the UPDATE. Its Boolean result is discarded because an UPDATE
        // produces no result row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets status to 'failed' and stores the message. `downloadedBytes` and the size columns keep
   * whatever values they had.
   */
  public override suspend fun markFailed(trackId: Int, message: String): Unit {
    // The status literal is fixed in the SQL, while the message is bound as a parameter.
    val _sql: String = "UPDATE vault_tracks SET status = 'failed', errorMessage = ? WHERE trackId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, message)
        _argIndex = 2
        _stmt.bindLong(_argIndex, trackId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other status writes, the status here is any caller-supplied string written
   * verbatim, together with the byte count.
   */
  public override suspend fun updateProgress(
    trackId: Int,
    downloadedBytes: Long,
    status: String,
  ): Unit {
    // The statement itself lives in `runUpdateProgress`, which takes an explicit connection, and
    // this wrapper only supplies a write connection in a transaction.
    return performSuspending(db, false, true) { _connection -> runUpdateProgress(downloadedBytes, status, trackId, _connection) }
  }

  /**
   * Bulk-fails every row still in 'queued' or 'downloading' with the same message. Rows that are
   * 'ready' or 'failed', or that hold any other status string, are left untouched.
   */
  public override suspend fun resetStaleInProgress(message: String): Unit {
    // Unlike `markFailed`, no `trackId` filter applies. Zero matching rows is a valid no-op.
    val _sql: String = "UPDATE vault_tracks SET status = 'failed', errorMessage = ? WHERE status IN ('queued', 'downloading')"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, message)
        // One step applies the UPDATE to every matching row at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes at most the row whose `trackId` matches. The statement is in `runDeleteById`.
   */
  public override suspend fun deleteById(trackId: Int): Unit {
    return performSuspending(db, false, true) { _connection -> runDeleteById(trackId, _connection) }
  }

  /**
   * Empties the table in one statement. Only table rows are removed, and this method touches
   * nothing outside the database.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM vault_tracks"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a `Flow` that re-runs the query each time Room reports `vault_tracks` as invalidated.
   * Each emission is a fresh full list, not a diff.
   */
  public override fun observeAll(): Flow<List<VaultTrackEntity>> {
    // Rows are ordered newest `createdAtMs` first, with ties broken by ascending `trackId`. For
    // example, (createdAtMs 200, id 7), (200, id 3) and (100, id 1) come out as ids 3, 7, 1.
    val _sql: String = "SELECT * FROM vault_tracks ORDER BY createdAtMs DESC, trackId ASC"
    // The array names the tables watched for invalidation. A query that reads another table would
    // need that table listed here too, or its changes would not re-emit.
    return createFlow(db, false, arrayOf("vault_tracks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once per query run rather than by fixed index, so
        // `SELECT *` keeps working if the table's column order changes. A missing column throws
        // before any row is read.
        val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "trackId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionTitle: Int = getColumnIndexOrThrow(_stmt, "collectionTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfReplayGainDb: Int = getColumnIndexOrThrow(_stmt, "replayGainDb")
        val _columnIndexOfVaultFileName: Int = getColumnIndexOrThrow(_stmt, "vaultFileName")
        val _columnIndexOfIvBase64: Int = getColumnIndexOrThrow(_stmt, "ivBase64")
        val _columnIndexOfWrappedKeyBase64: Int = getColumnIndexOrThrow(_stmt, "wrappedKeyBase64")
        val _columnIndexOfPlaintextSizeBytes: Int = getColumnIndexOrThrow(_stmt, "plaintextSizeBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "createdAtMs")
        val _result: MutableList<VaultTrackEntity> = mutableListOf()
        // Steps until no row remains. An empty table yields an empty list, never null.
        while (_stmt.step()) {
          val _item: VaultTrackEntity
          val _tmpTrackId: Int
          // `toInt()` keeps only the low 32 bits. Values written through the adapter came from Int
          // fields, so they fit.
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId).toInt()
          val _tmpCollectionId: Int
          _tmpCollectionId = _stmt.getLong(_columnIndexOfCollectionId).toInt()
          val _tmpCollectionTitle: String
          _tmpCollectionTitle = _stmt.getText(_columnIndexOfCollectionTitle)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSec: Int
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec).toInt()
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpReplayGainDb: Float
          _tmpReplayGainDb = _stmt.getDouble(_columnIndexOfReplayGainDb).toFloat()
          val _tmpVaultFileName: String
          _tmpVaultFileName = _stmt.getText(_columnIndexOfVaultFileName)
          val _tmpIvBase64: String
          _tmpIvBase64 = _stmt.getText(_columnIndexOfIvBase64)
          val _tmpWrappedKeyBase64: String
          _tmpWrappedKeyBase64 = _stmt.getText(_columnIndexOfWrappedKeyBase64)
          val _tmpPlaintextSizeBytes: Long
          _tmpPlaintextSizeBytes = _stmt.getLong(_columnIndexOfPlaintextSizeBytes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          // Only `errorMessage` may hold SQL NULL, so only it is tested with `isNull` before
          // reading. The other text columns are read as non-null Strings.
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCreatedAtMs: Long
          _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
          // The arguments are positional and must follow the order of `VaultTrackEntity`'s
          // constructor parameters, which matches the INSERT column order.
          _item = VaultTrackEntity(_tmpTrackId, _tmpCollectionId, _tmpCollectionTitle, _tmpTitle, _tmpDurationSec, _tmpMimeType, _tmpReplayGainDb, _tmpVaultFileName, _tmpIvBase64, _tmpWrappedKeyBase64, _tmpPlaintextSizeBytes, _tmpStatus, _tmpDownloadedBytes, _tmpErrorMessage, _tmpCreatedAtMs)
          _result.add(_item)
        }
        // The list is the block's value, returned after `finally` closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a read-only connection without a transaction (`true, false`) and returns null when no
   * row has this `trackId`.
   */
  public override suspend fun getById(trackId: Int): VaultTrackEntity? {
    return performSuspending(db, true, false) { _connection -> runGetById(trackId, _connection) }
  }

  /**
   * The same lookup as `getById`, but `performBlocking` holds the calling thread until the row is
   * read.
   */
  public override fun getByIdBlocking(trackId: Int): VaultTrackEntity? {
    return performBlocking(db, true, false) { _connection -> runGetByIdBlocking(trackId, _connection) }
  }

  /**
   * Returns a single snapshot in the same order as `observeAll`. Unlike the flow, later table
   * changes are not seen.
   */
  public override fun getAllBlocking(): List<VaultTrackEntity> {
    // This SQL is identical to `observeAll`'s, so both paths list tracks in the same order.
    val _sql: String = "SELECT * FROM vault_tracks ORDER BY createdAtMs DESC, trackId ASC"
    // Read-only and outside a transaction, matching the other blocking reader.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "trackId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionTitle: Int = getColumnIndexOrThrow(_stmt, "collectionTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfReplayGainDb: Int = getColumnIndexOrThrow(_stmt, "replayGainDb")
        val _columnIndexOfVaultFileName: Int = getColumnIndexOrThrow(_stmt, "vaultFileName")
        val _columnIndexOfIvBase64: Int = getColumnIndexOrThrow(_stmt, "ivBase64")
        val _columnIndexOfWrappedKeyBase64: Int = getColumnIndexOrThrow(_stmt, "wrappedKeyBase64")
        val _columnIndexOfPlaintextSizeBytes: Int = getColumnIndexOrThrow(_stmt, "plaintextSizeBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "createdAtMs")
        val _result: MutableList<VaultTrackEntity> = mutableListOf()
        // As in `observeAll`, an empty table ends the loop at once and returns an empty list.
        while (_stmt.step()) {
          val _item: VaultTrackEntity
          val _tmpTrackId: Int
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId).toInt()
          val _tmpCollectionId: Int
          _tmpCollectionId = _stmt.getLong(_columnIndexOfCollectionId).toInt()
          val _tmpCollectionTitle: String
          _tmpCollectionTitle = _stmt.getText(_columnIndexOfCollectionTitle)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSec: Int
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec).toInt()
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpReplayGainDb: Float
          _tmpReplayGainDb = _stmt.getDouble(_columnIndexOfReplayGainDb).toFloat()
          val _tmpVaultFileName: String
          _tmpVaultFileName = _stmt.getText(_columnIndexOfVaultFileName)
          val _tmpIvBase64: String
          _tmpIvBase64 = _stmt.getText(_columnIndexOfIvBase64)
          val _tmpWrappedKeyBase64: String
          _tmpWrappedKeyBase64 = _stmt.getText(_columnIndexOfWrappedKeyBase64)
          val _tmpPlaintextSizeBytes: Long
          _tmpPlaintextSizeBytes = _stmt.getLong(_columnIndexOfPlaintextSizeBytes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          // NULL handling matches the other readers, so only `errorMessage` can come back null.
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCreatedAtMs: Long
          _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
          _item = VaultTrackEntity(_tmpTrackId, _tmpCollectionId, _tmpCollectionTitle, _tmpTitle, _tmpDurationSec, _tmpMimeType, _tmpReplayGainDb, _tmpVaultFileName, _tmpIvBase64, _tmpWrappedKeyBase64, _tmpPlaintextSizeBytes, _tmpStatus, _tmpDownloadedBytes, _tmpErrorMessage, _tmpCreatedAtMs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to a Long, Double or String binding and
     * needs no converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    public fun runUpdateProgress(downloadedBytes: Long, status: String, trackId: Int, _connection: SQLiteConnection): Boolean {
      val _sql: String = "UPDATE vault_tracks SET downloadedBytes = ?, status = ? WHERE trackId = ?"
      return run {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The bind order follows the `?` order in `_sql`: the byte count, then the status, then
        // the `WHERE` key.
        _stmt.bindLong(_argIndex, downloadedBytes)
        _argIndex = 2
        _stmt.bindText(_argIndex, status)
        _argIndex = 3
        _stmt.bindLong(_argIndex, trackId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
      }
    }

    @JvmStatic
    public fun runDeleteById(trackId: Int, _connection: SQLiteConnection): Boolean {
      val _sql: String = "DELETE FROM vault_tracks WHERE trackId = ?"
      return run {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, trackId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
      }
    }

    @JvmStatic
    public fun runGetById(trackId: Int, _connection: SQLiteConnection): VaultTrackEntity? {
      // `LIMIT 1` stops the query after the first match, so one `step()` is enough.
      val _sql: String = "SELECT * FROM vault_tracks WHERE trackId = ? LIMIT 1"
      return run {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, trackId.toLong())
        // Column positions are available as soon as the statement is prepared, so they are looked
        // up before the first `step()`.
        val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "trackId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionTitle: Int = getColumnIndexOrThrow(_stmt, "collectionTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfReplayGainDb: Int = getColumnIndexOrThrow(_stmt, "replayGainDb")
        val _columnIndexOfVaultFileName: Int = getColumnIndexOrThrow(_stmt, "vaultFileName")
        val _columnIndexOfIvBase64: Int = getColumnIndexOrThrow(_stmt, "ivBase64")
        val _columnIndexOfWrappedKeyBase64: Int = getColumnIndexOrThrow(_stmt, "wrappedKeyBase64")
        val _columnIndexOfPlaintextSizeBytes: Int = getColumnIndexOrThrow(_stmt, "plaintextSizeBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "createdAtMs")
        val _result: VaultTrackEntity?
        if (_stmt.step()) {
          val _tmpTrackId: Int
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId).toInt()
          val _tmpCollectionId: Int
          _tmpCollectionId = _stmt.getLong(_columnIndexOfCollectionId).toInt()
          val _tmpCollectionTitle: String
          _tmpCollectionTitle = _stmt.getText(_columnIndexOfCollectionTitle)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSec: Int
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec).toInt()
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpReplayGainDb: Float
          _tmpReplayGainDb = _stmt.getDouble(_columnIndexOfReplayGainDb).toFloat()
          val _tmpVaultFileName: String
          _tmpVaultFileName = _stmt.getText(_columnIndexOfVaultFileName)
          val _tmpIvBase64: String
          _tmpIvBase64 = _stmt.getText(_columnIndexOfIvBase64)
          val _tmpWrappedKeyBase64: String
          _tmpWrappedKeyBase64 = _stmt.getText(_columnIndexOfWrappedKeyBase64)
          val _tmpPlaintextSizeBytes: Long
          _tmpPlaintextSizeBytes = _stmt.getLong(_columnIndexOfPlaintextSizeBytes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCreatedAtMs: Long
          _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
          _result = VaultTrackEntity(_tmpTrackId, _tmpCollectionId, _tmpCollectionTitle, _tmpTitle, _tmpDurationSec, _tmpMimeType, _tmpReplayGainDb, _tmpVaultFileName, _tmpIvBase64, _tmpWrappedKeyBase64, _tmpPlaintextSizeBytes, _tmpStatus, _tmpDownloadedBytes, _tmpErrorMessage, _tmpCreatedAtMs)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
      }
    }

    @JvmStatic
    public fun runGetByIdBlocking(trackId: Int, _connection: SQLiteConnection): VaultTrackEntity? {
      val _sql: String = "SELECT * FROM vault_tracks WHERE trackId = ? LIMIT 1"
      return run {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, trackId.toLong())
        val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "trackId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionTitle: Int = getColumnIndexOrThrow(_stmt, "collectionTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfReplayGainDb: Int = getColumnIndexOrThrow(_stmt, "replayGainDb")
        val _columnIndexOfVaultFileName: Int = getColumnIndexOrThrow(_stmt, "vaultFileName")
        val _columnIndexOfIvBase64: Int = getColumnIndexOrThrow(_stmt, "ivBase64")
        val _columnIndexOfWrappedKeyBase64: Int = getColumnIndexOrThrow(_stmt, "wrappedKeyBase64")
        val _columnIndexOfPlaintextSizeBytes: Int = getColumnIndexOrThrow(_stmt, "plaintextSizeBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "createdAtMs")
        val _result: VaultTrackEntity?
        if (_stmt.step()) {
          val _tmpTrackId: Int
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId).toInt()
          val _tmpCollectionId: Int
          _tmpCollectionId = _stmt.getLong(_columnIndexOfCollectionId).toInt()
          val _tmpCollectionTitle: String
          _tmpCollectionTitle = _stmt.getText(_columnIndexOfCollectionTitle)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSec: Int
          _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec).toInt()
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpReplayGainDb: Float
          _tmpReplayGainDb = _stmt.getDouble(_columnIndexOfReplayGainDb).toFloat()
          val _tmpVaultFileName: String
          _tmpVaultFileName = _stmt.getText(_columnIndexOfVaultFileName)
          val _tmpIvBase64: String
          _tmpIvBase64 = _stmt.getText(_columnIndexOfIvBase64)
          val _tmpWrappedKeyBase64: String
          _tmpWrappedKeyBase64 = _stmt.getText(_columnIndexOfWrappedKeyBase64)
          val _tmpPlaintextSizeBytes: Long
          _tmpPlaintextSizeBytes = _stmt.getLong(_columnIndexOfPlaintextSizeBytes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCreatedAtMs: Long
          _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
          // The constructor order must stay in step with the entity class and with the other three
          // readers above.
          _result = VaultTrackEntity(_tmpTrackId, _tmpCollectionId, _tmpCollectionTitle, _tmpTitle, _tmpDurationSec, _tmpMimeType, _tmpReplayGainDb, _tmpVaultFileName, _tmpIvBase64, _tmpWrappedKeyBase64, _tmpPlaintextSizeBytes, _tmpStatus, _tmpDownloadedBytes, _tmpErrorMessage, _tmpCreatedAtMs)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
      }
    }
  }
}
