/*
 * Implements the vault database for its single vault_tracks table. The open delegate creates the
 * table and a master row holding the schema hash, and on open it starts invalidation tracking. It
 * also checks the table on disk column by column against the expected layout. The DAO is built on
 * first request and then shared, while clearing, type-converter lookup and auto-migration setup
 * all work only on vault_tracks or return empty sets.
 */
package com.dalvifen.sleep.data.vault

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint", "KotlinNoActualForExpect", "ktlint", "UNCHECKED_CAST", "UNCHECKED_CAST")
public class VaultDatabase_Impl : VaultDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to vaultDao still share one
   * DAO instance.
   */
  private val _vaultDao: Lazy<VaultDao> = lazy {
    VaultDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database declaration, and the first hash is the same value stored in
    // room_master_table below, which Room compares on open to detect a changed schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "73084ad205b0adb4f8f265f0a39ebc05", "0e0ebb14dee872c05e419b9a32cefb2c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // trackId is the only key column and errorMessage is the only nullable one, and no column
        // has a default, so every insert must supply all other fields.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vault_tracks` (`trackId` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL, `collectionTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `durationSec` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `replayGainDb` REAL NOT NULL, `vaultFileName` TEXT NOT NULL, `ivBase64` TEXT NOT NULL, `wrappedKeyBase64` TEXT NOT NULL, `plaintextSizeBytes` INTEGER NOT NULL, `status` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `errorMessage` TEXT, `createdAtMs` INTEGER NOT NULL, PRIMARY KEY(`trackId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 together with INSERT OR REPLACE keeps exactly one hash row however
        // often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73084ad205b0adb4f8f265f0a39ebc05')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the data table is dropped, so room_master_table survives and createAllTables can
        // rewrite it.
        connection.execSQL("DROP TABLE IF EXISTS `vault_tracks`")
      }

      // Nothing runs after first creation, so a new database starts with an empty vault_tracks
      // table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this, queries observing vault_tracks would not be told when its rows change.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Clears full-text-search sync triggers before a migration, although this schema declares
        // no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description, reads the real one from the file, and reports any
      // difference instead of opening a mismatched schema.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsVaultTracks: MutableMap<kotlin.String, TableInfo.Column> = mutableMapOf()
        // The arguments give name, SQL type, not-null flag, primary-key position and default;
        // trackId has position 1 and every other column 0, so the key is trackId alone.
        _columnsVaultTracks.put("trackId", TableInfo.Column("trackId", "INTEGER", true, 1, null, 1))
        _columnsVaultTracks.put("collectionId", TableInfo.Column("collectionId", "INTEGER", true, 0, null, 1))
        _columnsVaultTracks.put("collectionTitle", TableInfo.Column("collectionTitle", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("durationSec", TableInfo.Column("durationSec", "INTEGER", true, 0, null, 1))
        _columnsVaultTracks.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("replayGainDb", TableInfo.Column("replayGainDb", "REAL", true, 0, null, 1))
        _columnsVaultTracks.put("vaultFileName", TableInfo.Column("vaultFileName", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("ivBase64", TableInfo.Column("ivBase64", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("wrappedKeyBase64", TableInfo.Column("wrappedKeyBase64", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("plaintextSizeBytes", TableInfo.Column("plaintextSizeBytes", "INTEGER", true, 0, null, 1))
        _columnsVaultTracks.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsVaultTracks.put("downloadedBytes", TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1))
        // Here the not-null flag is false, which matches the nullable TEXT column in the CREATE
        // statement.
        _columnsVaultTracks.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1))
        _columnsVaultTracks.put("createdAtMs", TableInfo.Column("createdAtMs", "INTEGER", true, 0, null, 1))
        val _foreignKeysVaultTracks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Both sets are empty, so a foreign key or index added to the file by hand would also fail
        // validation.
        val _indicesVaultTracks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVaultTracks: TableInfo = TableInfo("vault_tracks", _columnsVaultTracks, _foreignKeysVaultTracks, _indicesVaultTracks)
        val _existingVaultTracks: TableInfo = read(connection, "vault_tracks")
        // On a mismatch the message lists the expected layout and the layout found, so a
        // maintainer can see which column differs.
        if (!_infoVaultTracks.equals(_existingVaultTracks)) {
          return RoomOpenDelegate.ValidationResult(false, "vault_tracks(com.dalvifen.sleep.data.vault.VaultTrackEntity).\n" +
                  " Expected:\n" + _infoVaultTracks + "\n" +
                  " Found:\n" + _existingVaultTracks)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
    val _viewTables: MutableMap<kotlin.String, Set<kotlin.String>> = mutableMapOf()
    // No shadow tables or views are mapped, so only writes to vault_tracks notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "vault_tracks")
  }

  public override fun clearAllTables() {
    // The false flag matches the empty foreign-key set, and only vault_tracks rows are deleted.
    super.performClear(false, "vault_tracks")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out kotlin.Any>, List<KClass<out kotlin.Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out kotlin.Any>, List<KClass<out kotlin.Any>>> = mutableMapOf()
    // Registers the converters VaultDao_Impl needs under the VaultDao key, so Room can check they
    // were supplied.
    _typeConvertersMap.put(VaultDao::class, VaultDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the one lazily built DAO, so every caller shares the same instance.
   */
  public override fun vaultDao(): VaultDao = _vaultDao.value
}
