/*
 * Deserializable list of playlists, where a missing items field becomes an empty list.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsResponse(
    val items: List<PlaylistDto> = emptyList(),
)
