/*
 * Decodes play history; an absent items field yields an empty list.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PlayHistoryResponse(
    val items: List<PlayHistoryItemDto> = emptyList()
)
