package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 歌单摘要 */
@Serializable
data class PlaylistDto(
    val id: Int,
    val name: String,
    @SerialName("track_count") val trackCount: Int = 0,
    @SerialName("updated_at") val updatedAt: String? = null,
)
