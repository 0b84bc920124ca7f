/*
 * Serializable wrapper that encodes one string as a single code field.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RedeemRequest(val code: String)
