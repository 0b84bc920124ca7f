/*
 * Deletes a track's vault file and row once its job ends, if the generation still matches.
 */
package com.dalvifen.sleep.data.vault

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal suspend fun VaultRepository.deleteTrack(job: Job?, trackId: Int, generation: Long) {
    // Joining first lets any running download finish before its file is removed.
    job?.join()
    mutex.withLock {
        val current = synchronized(lock) { generationByTrack[trackId] }
        // Only delete while the track still carries the expected generation
        if (current == null || current != generation) return
        val entity = dao.getById(trackId)
        if (entity != null) deleteVaultFile(entity.vaultFileName)
        dao.deleteById(trackId)
    }
}
