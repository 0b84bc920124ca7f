/*
 * Passes a track to download, requiring a non-null job.
 */
package com.dalvifen.sleep.data.vault

import com.dalvifen.sleep.data.remote.TrackDto
import kotlinx.coroutines.Job

internal suspend fun VaultRepository.startDownload(
    track: TrackDto,
    trackId: Int,
    fileName: String,
    job: Job?,
    generation: Long
) {
    // A null job fails as an unset lateinit would, before download runs.
    val activeJob = job ?: throw UninitializedPropertyAccessException("lateinit property job has not been initialized")
    download(track, trackId, fileName, activeJob, generation)
}
