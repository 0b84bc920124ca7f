/*
 * Carries three strings decoded from the JSON keys payload_b64, signature_b64 and public_key_b64;
 * all three are required, with no defaults.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfflineVoucherDto(
    @SerialName("payload_b64") val payloadB64: String,
    @SerialName("signature_b64") val signatureB64: String,
    @SerialName("public_key_b64") val publicKeyB64: String,
)
