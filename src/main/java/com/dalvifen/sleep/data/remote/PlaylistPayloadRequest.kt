package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/** 创建与重命名歌单共用的请求体 */
@Serializable
data class PlaylistPayloadRequest(val name: String)
