/*
 * Serializable response body holding one required deleted flag.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

/**
 * With no default, decoding JSON that lacks deleted throws.
 */
@Serializable
data class DeleteResponse(val deleted: Boolean)
