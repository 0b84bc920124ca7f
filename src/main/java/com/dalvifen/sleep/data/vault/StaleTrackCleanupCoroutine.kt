package com.dalvifen.sleep.data.vault

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

// Waits for the running job, then removes the record unless it became ready or was seen again meanwhile.
internal suspend fun VaultRepository.removeRecordIfStillUnavailable(
    jobRef: Ref.ObjectRef<Job?>,
    trackId: Int,
    observedAtMs: Ref.LongRef,
) {
    val job = jobRef.element
    job?.join()
    mutex.withLock {
        val stillUnavailable = synchronized(lock) {
            // Any newer sighting replaces the timestamp, so a mismatch means the track was seen
            // again after this check began.
            lastSeenTimestamps[trackId] == observedAtMs.element
        }
        if (!stillUnavailable) return
        val track = dao.getById(trackId) ?: return
        if (track.status == VaultTrackEntity.STATUS_READY) return
        // A ready track returned above, so only unfinished records lose their file and row.
        deleteVaultFile(track.vaultFileName)
        dao.deleteById(trackId)
    }
}
