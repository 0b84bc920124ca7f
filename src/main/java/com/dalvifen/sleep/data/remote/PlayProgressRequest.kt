/*
 * Request body carrying a track id and playback position in seconds, serialized under snake_case
 * keys.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayProgressRequest(
    @SerialName("track_id")
    val trackId: Int,
    @SerialName("position_sec")
    val positionSec: Double
)
