package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── 收藏 ──

/** 收藏请求体 */
@Serializable
data class FavoriteRequest(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: Int,
)
