/*
 * Maps one JSON play-history entry onto a Kotlin record through kotlinx.serialization, renaming
 * snake_case keys to camelCase properties.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The track, collection and played_at keys must be present. Missing position, duration, gain,
 * access-mode or preview keys fall back to their defaults, so a missing access_mode becomes
 * "locked".
 */
@Serializable
data class PlayHistoryItemDto(
    @SerialName("track_id") val trackId: Int,
    @SerialName("track_title") val trackTitle: String,
    @SerialName("collection_id") val collectionId: Int,
    @SerialName("collection_title") val collectionTitle: String,
    @SerialName("position_sec") val positionSec: Double = 0.0,
    @SerialName("duration_sec") val durationSec: Int = 0,
    @SerialName("replay_gain_db") val replayGainDb: Float? = null,
    @SerialName("access_mode") val accessMode: String = "locked",
    @SerialName("preview_seconds") val previewSeconds: Int? = null,
    @SerialName("played_at") val playedAt: String,
)
