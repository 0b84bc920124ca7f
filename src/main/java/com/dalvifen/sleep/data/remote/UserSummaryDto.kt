package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户摘要。
 */
@Serializable
data class UserSummaryDto(
    val id: Int,
    val username: String,
    val role: String = "user",
    // 是否 VIP
    @SerialName("is_vip") val isVip: Boolean = false,
    // VIP 到期时间
    @SerialName("vip_expire_at") val vipExpireAt: String? = null,
    // 是否永久 VIP
    @SerialName("is_permanent") val isPermanent: Boolean = false,
    // 当前绑定设备名
    @SerialName("current_device_name") val currentDeviceName: String = "",
)
