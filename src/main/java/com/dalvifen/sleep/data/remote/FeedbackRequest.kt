/*
 * Serializable feedback body: category and content are required, while collection_id is optional
 * and defaults to null.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRequest(
    @SerialName("collection_id") val collectionId: Int? = null,
    val category: String,
    val content: String,
)
