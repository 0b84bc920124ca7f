/*
 * Registration payload serialized under snake_case keys; credentials, captcha and device fields
 * must be given, while device name defaults to empty and redeem code to null.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val password: String,
    @SerialName("captcha_id")
    val captchaId: String,
    @SerialName("captcha_answer")
    val captchaAnswer: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_key")
    val deviceKey: String,
    @SerialName("device_name")
    val deviceName: String = "",
    @SerialName("redeem_code")
    val redeemCode: String? = null
)
