package com.dalvifen.sleep.security

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload data for a VIP offline voucher.
 */
@Serializable
data class VoucherPayload(
    /**
     * User ID
     */
    val uid: Int,
    
    /**
     * Device ID
     */
    @SerialName("device_id")
    val deviceId: String,
    
    /**
     * VIP expiration time
     */
    @SerialName("vip_expire_at")
    val vipExpireAt: String? = null,
    
    /**
     * Whether this is a permanent membership
     */
    @SerialName("is_permanent")
    val isPermanent: Boolean = false,
    
    /**
     * Issued timestamp
     */
    @SerialName("issued_at")
    val issuedAt: String,

    /**
     * Maximum offline validity in days.
     */
    @SerialName("max_offline_days")
    val maxOfflineDays: Int = 7
)
