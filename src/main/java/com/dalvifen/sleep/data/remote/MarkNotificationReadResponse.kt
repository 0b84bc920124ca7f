package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/** 标记单条通知已读的响应体 */
@Serializable
data class MarkNotificationReadResponse(val id: Int, val read: Boolean = true)
