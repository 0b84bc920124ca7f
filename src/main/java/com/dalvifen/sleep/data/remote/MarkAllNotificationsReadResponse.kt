package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/** 全部标记已读的响应体：本次标记的条数。 */
@Serializable
data class MarkAllNotificationsReadResponse(val updated: Int = 0)
