/*
 * Models one tag decoded from JSON with kotlinx.serialization.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent sort_order or collection_count keys decode as 0, while id, name and category are
 * required.
 */
@Serializable
data class TagDto(
    val id: Int,
    val name: String,
    val category: String,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("collection_count") val collectionCount: Int = 0,
)
