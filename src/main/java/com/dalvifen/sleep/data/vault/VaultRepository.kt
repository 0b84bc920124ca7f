/*
 * Keeps encrypted offline copies of tracks, one file and one row per track. saveTrack registers
 * each request under lock, writes a queued row with a freshly wrapped key under mutex, then
 * appends the request to pending and starts a drain coroutine if none is active. download streams
 * the body through the cipher into a .tmp file and renames it into place only if the request is
 * still current. Every write that could race a newer request re-checks isCurrentDownload, so a
 * cancelled or superseded request leaves the row to its successor.
 */
package com.dalvifen.sleep.data.vault

import android.content.Context
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.player.verifyVaultEntitlement
import java.io.File
import java.io.IOException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import vault.ActionCallback
import vault.VaultKeyManager

/**
 * 离线 Vault：把音轨下载并以 AES-CTR 加密存入 [vaultDir]，每首一个随机密钥（由 [keyManager] 包装后入库）。
 * 状态流转 queued → downloading → ready | failed；同一音轨的每次请求有自己的 generation，
 * 过时的请求不再写入。
 */
class VaultRepository(
    val context: Context,
    internal val dao: VaultDao,
    private val sessionStore: SessionStore,
    private val keyManager: VaultKeyManager,
    private val okHttpClient: OkHttpClient,
) {
    val vaultDir: File = File(context.filesDir, "vault").apply { mkdirs() }

    /**
     * Serialises each step that checks a request is current and then changes its row or files, so
     * a newer request cannot slip in between the check and the write.
     */
    internal val mutex = Mutex()
    /**
     * Guards jobs, pending, drainJob, lastGeneration and generationByTrack, and is held only for
     * short blocks that never suspend.
     */
    internal val lock = Any()

    /** trackId → generation of its latest request. */
    internal val generationByTrack = HashMap<Int, Long>()
    internal val lastSeenTimestamps = HashMap<Int, Long>()

    /**
     * Maps each track id to the Job of its latest request; replacing an entry cancels the old job.
     */
    private val jobs = HashMap<Int, Job>()
    private val pending = ArrayDeque<PendingDownload>()
    private var drainJob: Job? = null
    private var lastGeneration = 0L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val entries: Flow<List<VaultTrackEntity>> = dao.observeAll()

    init {
        // Downloads cut off by the previous process can't resume.
        scope.launch { dao.resetStaleInProgress("下载已中断，请重试") }
    }

    /** 离线权益有效时，缓存合集中所有已就绪的音轨。 */
    fun enqueue(detail: CollectionDetailDto) {
        // Unless the entitlement result is ok, nothing is queued at all.
        if (verifyVaultEntitlement(sessionStore) !is ActionCallback.ok) return
        // Tracks whose transcodeStatus is anything but "ready" are skipped. saveTrack lets the
        // track's own collection fields, when present, win over the detail's.
        detail.tracks.filter { it.transcodeStatus == "ready" }.forEach { saveTrack(it, detail.id, detail.title) }
    }

    fun saveTrack(track: TrackDto, collectionId: Int, collectionTitle: String) {
        val job = Job()
        val generation = synchronized(lock) {
            // Generations strictly increase even within one millisecond or when the clock goes
            // back. With lastGeneration 1000 and the clock at 1000 this gives 1001, and a second
            // call in the same millisecond gives 1002.
            lastGeneration = maxOf(nowMs(), lastGeneration + 1)
            // Any earlier request for the same track is cancelled, so only the newest one can
            // write.
            jobs.put(track.id, job)?.cancel()
            generationByTrack[track.id] = lastGeneration
            lastGeneration
        }
        // Every request gets a new file name, key and IV, so a retry never writes into an earlier
        // request's file.
        val setup = DownloadSetup("${UUID.randomUUID()}.vault", keyManager.newTrackKey(), keyManager.newIv())
        scope.launch {
            mutex.withLock {
                if (!isCurrentDownload(track.id, job, generation)) return@launch
                // The replaced row's files are removed before the new row points at a different
                // file.
                dao.getById(track.id)?.let { deleteVaultFile(it.vaultFileName) }
                dao.upsert(
                    VaultTrackEntity(
                        trackId = track.id,
                        collectionId = track.collectionId ?: collectionId,
                        collectionTitle = track.collectionTitle ?: collectionTitle,
                        title = track.title,
                        durationSec = track.durationSec,
                        mimeType = track.mimeType,
                        replayGainDb = track.replayGainDb ?: 0f,
                        vaultFileName = setup.vaultFileName,
                        ivBase64 = Base64.getEncoder().encodeToString(setup.iv),
                        wrappedKeyBase64 = keyManager.wrap(setup.key),
                        plaintextSizeBytes = 0L,
                        status = VaultTrackEntity.STATUS_QUEUED,
                        downloadedBytes = 0L,
                        errorMessage = null,
                        createdAtMs = nowMs(),
                    ),
                )
                // The raw key is zeroed once it has been wrapped; download unwraps it again from
                // the row.
                setup.key.fill(0)
            }
            synchronized(lock) {
                pending.addLast(PendingDownload(track, setup.vaultFileName, job, generation))
                // A drainer is launched only when none is active.
                if (drainJob?.isActive != true) drainJob = scope.launch { drainQueue() }
            }
        }
    }

    fun retry(entity: VaultTrackEntity) {
        val track = TrackDto(
            id = entity.trackId,
            title = entity.title,
            collectionId = entity.collectionId,
            collectionTitle = entity.collectionTitle,
            durationSec = entity.durationSec,
            mimeType = entity.mimeType,
            replayGainDb = entity.replayGainDb,
        )
        // Going through saveTrack gives the retry a new generation, key and file, and the old
        // row's files are deleted before the new row is written.
        saveTrack(track, entity.collectionId, entity.collectionTitle)
    }

    /** 取消下载（若在进行）并删除文件与记录。 */
    fun delete(trackId: Int) {
        val (job, generation) = synchronized(lock) { jobs.remove(trackId) to generationByTrack[trackId] }
        job?.cancel()
        // With no generation recorded, this track was never requested in this process, so no
        // cleanup is launched.
        if (generation != null) scope.launch { deleteTrack(job, trackId, generation) }
    }

    fun fileFor(vaultFileName: String): File = File(vaultDir, vaultFileName)

    internal fun deleteVaultFile(vaultFileName: String) {
        fileFor(vaultFileName).delete()
        fileFor("$vaultFileName.tmp").delete()
    }

    internal fun nowMs(): Long = System.currentTimeMillis()

    internal fun isCurrentDownload(trackId: Int, job: Job, generation: Long): Boolean = synchronized(lock) {
        // All three must hold: the job is not cancelled, it is still the registered job for the
        // track, and its generation is still the latest.
        !job.isCancelled && jobs[trackId] === job && generationByTrack[trackId] == generation
    }

    /** Downloads one queued request at a time, in request order. */
    internal suspend fun processQueue() {
        while (true) {
            val next = synchronized(lock) { pending.removeFirstOrNull() } ?: return
            // Superseded or cancelled entries are dropped without touching their row.
            if (!isCurrentDownload(next.track.id, next.job, next.generation)) continue
            startDownload(next.track, next.track.id, next.fileName, next.job, next.generation)
        }
    }

    internal suspend fun download(track: TrackDto, trackId: Int, fileName: String, job: Job, generation: Long) {
        val tmp = fileFor("$fileName.tmp")
        try {
            // If the row was deleted in the meantime, the download ends silently.
            val entity = dao.getById(trackId) ?: return
            markDownloading(track, job, generation, 0L)
            val key = keyManager.unwrap(entity.wrappedKeyBase64)
            // CTR without padding produces ciphertext exactly as long as the plaintext, so total
            // counts both.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(Base64.getDecoder().decode(entity.ivBase64)))
            key.fill(0)
            val request = Request.Builder()
                .url("${sessionStore.baseUrl().trimEnd('/')}/api/v1/tracks/$trackId/stream")
                .get()
                .build()
            val reporter = DownloadProgressReporter(job, this, track, generation, Ref.LongRef())
            var total = 0L
            val call = okHttpClient.newCall(request)
            // Cancelling the job cancels the call, so a blocked read ends at once.
            val handle = job.invokeOnCompletion(CancelOnFailure(call, 0))
            // Writes go to the .tmp file, so a partial download never appears under the final
            // name.
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("下载失败 (HTTP ${response.code})")
                val body = response.body ?: throw IOException("下载响应为空")
                body.byteStream().use { input ->
                    CipherOutputStream(tmp.outputStream(), cipher).use { output ->
                        val buffer = ByteArray(32768)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            total += read
                            reporter(total)
                        }
                    }
                }
            }
            // The handle is detached once the body is fully written, so a later cancel no longer
            // reaches the finished call.
            handle.dispose()
            mutex.withLock {
                if (!isCurrentDownload(trackId, job, generation)) {
                    tmp.delete()
                    return
                }
                val target = fileFor(fileName)
                // A failed rename becomes an IOException and ends in the failure branch below.
                if (!tmp.renameTo(target)) throw IOException("离线文件写入失败")
                // The track's replay gain and MIME type win; the row's values fill in when those
                // are null or blank.
                dao.markReady(trackId, total, track.replayGainDb ?: entity.replayGainDb, track.mimeType.ifBlank { entity.mimeType })
            }
        } catch (e: CancellationException) {
            // Cancellation only removes the partial file and leaves the status to whoever
            // cancelled.
            tmp.delete()
        } catch (t: Throwable) {
            tmp.delete()
            // Only the latest request may mark the row failed, and a blank or missing message
            // becomes a generic one.
            if (isCurrentDownload(trackId, job, generation)) {
                dao.markFailed(trackId, t.message?.takeIf { it.isNotBlank() } ?: "下载失败")
            }
        }
    }

    private class PendingDownload(val track: TrackDto, val fileName: String, val job: Job, val generation: Long)
}
