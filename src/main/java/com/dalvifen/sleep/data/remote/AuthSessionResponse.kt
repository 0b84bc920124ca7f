/*
 * Decodes a sign-in session reply; a missing token_type defaults to bearer and a missing
 * offline_voucher to null.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthSessionResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String = "bearer",
    val user: UserSummaryDto,
    @SerialName("offline_voucher") val offlineVoucher: OfflineVoucherDto? = null,
)
