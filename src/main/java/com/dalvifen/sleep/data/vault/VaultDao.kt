/*
 * Persistence contract for offline-track rows keyed by track id. Rows are written as a download
 * moves through its statuses, read one at a time or all together, and watched as a Flow that
 * re-emits the whole list.
 */
package com.dalvifen.sleep.data.vault

import kotlinx.coroutines.flow.Flow

/**
 * Vault row storage. Suspending methods run on Room's executor; the Blocking variants return their
 * result directly on the calling thread.
 */
interface VaultDao {

    suspend fun upsert(entry: VaultTrackEntity)

    suspend fun updateProgress(trackId: Int, downloadedBytes: Long, status: String)

    suspend fun markReady(trackId: Int, rawSize: Long, replayGainDb: Float, mimeType: String)

    suspend fun markFailed(trackId: Int, message: String)

    /**
     * The failure message to store is passed in, not fixed here.
     */
    suspend fun resetStaleInProgress(message: String)

    fun getAllBlocking(): List<VaultTrackEntity>

    fun getByIdBlocking(trackId: Int): VaultTrackEntity?

    suspend fun getById(trackId: Int): VaultTrackEntity?

    suspend fun deleteById(trackId: Int)

    suspend fun deleteAll()

    /**
     * Backs the repository's entries flow.
     */
    fun observeAll(): Flow<List<VaultTrackEntity>>
}
