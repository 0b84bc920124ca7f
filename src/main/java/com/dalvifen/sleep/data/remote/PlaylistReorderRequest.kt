package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 歌单音轨的新顺序 */
@Serializable
data class PlaylistReorderRequest(@SerialName("track_ids") val trackIds: List<Int>)
