package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 服务端保存后的音轨顺序 */
@Serializable
data class PlaylistReorderResponse(@SerialName("track_ids") val trackIds: List<Int>)
