/*
 * Redeem reply body; every field has a default, so absent JSON keys give a non-VIP, non-permanent
 * result with null expiry and voucher.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemResponse(
    @SerialName("vip_expire_at")
    val vipExpireAt: String? = null,
    @SerialName("is_permanent")
    val isPermanent: Boolean = false,
    @SerialName("is_vip")
    val isVip: Boolean = false,
    @SerialName("offline_voucher")
    val offlineVoucher: OfflineVoucherDto? = null
)
