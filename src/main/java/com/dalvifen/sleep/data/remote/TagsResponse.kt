/*
 * Wraps a decoded tag list; a response without an items key yields an empty list.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class TagsResponse(
    val items: List<TagDto> = emptyList(),
)
