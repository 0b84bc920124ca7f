/*
 * Progress callback for one vault track download, called with the downloaded byte count. Each call
 * throws CancellationException once the job is cancelled or the repository no longer counts it as
 * the current download. Progress is written at most every 250 ms, timed by the shared lastReport.
 */
package com.dalvifen.sleep.data.vault

import com.dalvifen.sleep.data.remote.TrackDto
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class DownloadProgressReporter(
    private val scope: Job,
    private val repository: VaultRepository,
    private val track: TrackDto,
    private val generation: Long,
    private val lastReport: Ref.LongRef,
) : (Long) -> Unit {
    override fun invoke(downloadedBytes: Long) {
        if (scope.isCancelled || !repository.isCurrentDownload(track.id, scope, generation)) {
            throw CancellationException("Vault download cancelled")
        }
        val now = repository.nowMs()
        // Persist progress at most once every 250 ms.
        if (now - lastReport.element >= 250L) {
            lastReport.element = now
            // Blocks the calling thread until markDownloading returns, since invoke cannot
            // suspend.
            runBlocking {
                repository.markDownloading(track, scope, generation, downloadedBytes)
            }
        }
    }
}
