/*
 * Decodes a favorites payload, where a missing collections or tracks key becomes an empty list.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesResponse(
    val collections: List<CollectionSummaryDto> = emptyList(),
    val tracks: List<TrackDto> = emptyList(),
)
