/*
 * Request body naming the track to add, sent as a single track_id field.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAddTrackRequest(
    @SerialName("track_id") val trackId: Int
)
