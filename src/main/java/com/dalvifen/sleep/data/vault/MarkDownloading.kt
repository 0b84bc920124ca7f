/*
 * Saves a track's downloaded byte count as downloading, only while this job and generation are
 * still current.
 */
package com.dalvifen.sleep.data.vault

import com.dalvifen.sleep.data.remote.TrackDto
import kotlinx.coroutines.Job

internal suspend fun VaultRepository.markDownloading(track: TrackDto, job: Job, generation: Long, downloadedBytes: Long) {
    if (isCurrentDownload(track.id, job, generation)) {
        dao.updateProgress(track.id, downloadedBytes, VaultTrackEntity.STATUS_DOWNLOADING)
    }
}
