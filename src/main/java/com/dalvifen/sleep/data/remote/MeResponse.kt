/*
 * Models the signed-in user's profile as the server returns it, with defaults so any missing field
 * decodes to a plain non-VIP user with no voucher and no unread notifications; toUserSummary
 * copies the identity and VIP fields into a UserSummaryDto.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val id: Int,
    val username: String,
    val role: String = "user",
    @SerialName("is_vip") val isVip: Boolean = false,
    @SerialName("vip_expire_at") val vipExpireAt: String? = null,
    @SerialName("is_permanent") val isPermanent: Boolean = false,
    @SerialName("current_device_name") val currentDeviceName: String = "",
    @SerialName("offline_voucher") val offlineVoucher: OfflineVoucherDto? = null,
    @SerialName("unread_notifications") val unreadNotifications: Int = 0
) {
    /**
     * offlineVoucher and unreadNotifications are left out, so those values exist only on
     * MeResponse.
     */
    fun toUserSummary() = UserSummaryDto(
        id = id,
        username = username,
        role = role,
        isVip = isVip,
        vipExpireAt = vipExpireAt,
        isPermanent = isPermanent,
        currentDeviceName = currentDeviceName
    )
}
