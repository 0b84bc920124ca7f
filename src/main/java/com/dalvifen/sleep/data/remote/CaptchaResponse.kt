package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 图形验证码：id 与 Base64 编码的图片。 */
@Serializable
data class CaptchaResponse(
    @SerialName("captcha_id") val captchaId: String,
    @SerialName("image_base64") val imageBase64: String,
)
