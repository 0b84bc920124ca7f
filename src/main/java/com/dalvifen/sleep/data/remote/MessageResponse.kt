/*
 * Decodes a reply whose whole content is one message string.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(val message: String)
