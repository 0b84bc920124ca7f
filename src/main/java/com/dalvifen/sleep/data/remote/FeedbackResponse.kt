/*
 * Decodes a reply to sent feedback, in which both id and status are required.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackResponse(
    val id: Int,
    val status: String,
)
