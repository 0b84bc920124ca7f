package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 合集分页响应体 */
@Serializable
data class CollectionsPageResponse(
    val items: List<CollectionSummaryDto> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    @SerialName("page_size") val pageSize: Int = 20,
)
