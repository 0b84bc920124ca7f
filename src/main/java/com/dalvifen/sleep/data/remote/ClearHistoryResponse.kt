package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/** 清空播放历史响应体：删除的条数。 */
@Serializable
data class ClearHistoryResponse(val deleted: Int = 0)
