/*
 * Decodes a health-check reply, which must carry both a status and a service string.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class HealthResponse(
    val status: String,
    val service: String,
)
