/*
 * Progress record for a track within a collection: position is fractional seconds, duration is
 * whole seconds, and played_at stays an unparsed string.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayProgressResponse(
    @SerialName("track_id")
    val trackId: Int,
    @SerialName("collection_id")
    val collectionId: Int,
    @SerialName("position_sec")
    val positionSec: Double,
    @SerialName("duration_sec")
    val durationSec: Int,
    @SerialName("played_at")
    val playedAt: String
)
