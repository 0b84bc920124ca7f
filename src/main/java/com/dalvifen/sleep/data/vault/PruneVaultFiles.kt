/*
 * Waits for the given jobs, then under the mutex drops rows whose track generation is at or below
 * the cutoff, and deletes every vault file that is not kept.
 */
package com.dalvifen.sleep.data.vault

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal suspend fun VaultRepository.pruneVaultFiles(jobs: Iterable<Job>, cutoff: Long) {
    for (job in jobs) job.join()
    mutex.withLock {
        val entities = dao.getAllBlocking()
        val keepNames = HashSet<String>()
        for (entity in entities) {
            val trackId = entity.trackId
            // A track with no recorded generation counts as 0, so any non-negative cutoff prunes
            // it.
            val generation = synchronized(lock) { generationByTrack[trackId] ?: 0L }
            // Tracks newer than the cutoff keep their file and its partial download
            if (generation > cutoff) {
                keepNames += entity.vaultFileName
                keepNames += "${entity.vaultFileName}.tmp"
            } else {
                dao.deleteById(trackId)
            }
        }
        vaultDir.listFiles()?.forEach { file ->
            if (file.isFile && file.name !in keepNames) file.delete()
        }
    }
}
