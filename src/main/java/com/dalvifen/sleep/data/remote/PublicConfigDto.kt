/*
 * Holds public configuration read from snake_case JSON keys, which SerialName maps onto camelCase
 * properties.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys that are absent still decode.
 */
@Serializable
data class PublicConfigDto(
    @SerialName("register_mode") val registerMode: String = "open",
    @SerialName("shop_url") val shopUrl: String = "",
    @SerialName("shop_button_text") val shopButtonText: String = "",
    @SerialName("support_contact") val supportContact: String = "",
)
