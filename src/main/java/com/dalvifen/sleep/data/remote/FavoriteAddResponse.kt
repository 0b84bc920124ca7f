package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 添加收藏响应体 */
@Serializable
data class FavoriteAddResponse(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: Int,
    val favorited: Boolean,
)
