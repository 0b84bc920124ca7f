package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/** added 为 false 表示音轨已在歌单中。 */
@Serializable
data class PlaylistAddTrackResponse(val added: Boolean)
