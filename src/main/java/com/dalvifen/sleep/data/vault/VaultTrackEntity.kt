/*
 * Stores one vault track: its metadata, vault file name, Base64 IV and wrapped key, plaintext
 * size, download progress and status.
 */
package com.dalvifen.sleep.data.vault

data class VaultTrackEntity(
    val trackId: Int,
    val collectionId: Int,
    val collectionTitle: String,
    val title: String,
    val durationSec: Int,
    val mimeType: String,
    val replayGainDb: Float,
    val vaultFileName: String,
    val ivBase64: String,
    val wrappedKeyBase64: String,
    val plaintextSizeBytes: Long,
    val status: String,
    val downloadedBytes: Long,
    val errorMessage: String?,
    val createdAtMs: Long,
) {
    /**
     * Status values for status; stale cleanup deletes a record unless its status is STATUS_READY.
     */
    companion object {
        const val STATUS_QUEUED: String = "queued"
        const val STATUS_DOWNLOADING: String = "downloading"
        const val STATUS_READY: String = "ready"
        const val STATUS_FAILED: String = "failed"
    }
}
