package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 歌单详情：按歌单顺序排列的音轨。 */
@Serializable
data class PlaylistDetailDto(
    val id: Int,
    val name: String,
    val tracks: List<TrackDto> = emptyList(),
    @SerialName("track_count") val trackCount: Int = 0,
    @SerialName("updated_at") val updatedAt: String? = null,
)
