package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 登录请求体：账号、密码与本机设备标识。 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("device_key") val deviceKey: String,
)
