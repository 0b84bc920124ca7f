/*
 * Holds one collection's summary decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to properties.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and title have no defaults, so decoding fails without them; any other absent key takes
 * its default, such as null or zero.
 */
@Serializable
data class CollectionSummaryDto(
    val id: Int,
    val title: String,
    val description: String = "",
    @SerialName("cover_url") val coverUrl: String? = null,
    @SerialName("is_free") val isFree: Boolean = false,
    @SerialName("has_free_tracks") val hasFreeTracks: Boolean = false,
    @SerialName("track_count") val trackCount: Int = 0,
    @SerialName("total_duration_sec") val totalDurationSec: Int = 0,
    @SerialName("published_at") val publishedAt: String? = null,
    val tags: List<TagDto> = emptyList(),
    @SerialName("favorited_at") val favoritedAt: String? = null
)
