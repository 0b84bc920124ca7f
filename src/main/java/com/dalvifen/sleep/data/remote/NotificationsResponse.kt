package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 通知列表响应体：未读数、首条未读弹窗与通知列表。 */
@Serializable
data class NotificationsResponse(
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("latest_unread_popup") val latestUnreadPopup: NotificationDto? = null,
    val items: List<NotificationDto> = emptyList(),
)
