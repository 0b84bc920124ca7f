package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** API representation of a single track. */
@Serializable
data class TrackDto(
    val id: Int,
    val title: String,
    @SerialName("collection_id") val collectionId: Int? = null,
    @SerialName("collection_title") val collectionTitle: String? = null,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("duration_sec") val durationSec: Int = 0,
    @SerialName("file_size_bytes") val fileSizeBytes: Long = 0,
    @SerialName("mime_type") val mimeType: String = "",
    @SerialName("bitrate_kbps") val bitrateKbps: Int = 0,
    @SerialName("replay_gain_db") val replayGainDb: Float? = null,
    @SerialName("is_free") val isFree: Boolean = false,
    @SerialName("transcode_status") val transcodeStatus: String = "ready",
    @SerialName("access_mode") val accessMode: String = "locked",
    @SerialName("preview_seconds") val previewSeconds: Int? = null,
    @SerialName("favorited_at") val favoritedAt: String? = null,
    @SerialName("added_at") val addedAt: String? = null
)
