package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 单条通知；targetCollectionId 指向点击后打开的合集。 */
@Serializable
data class NotificationDto(
    val id: Int,
    val title: String,
    val content: String = "",
    @SerialName("target_collection_id") val targetCollectionId: Int? = null,
)
