package com.dalvifen.sleep.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 最新版本信息的响应体。
 *
 * - `changelog` 默认空串，`is_force_update` 默认 false：字段缺失时取默认值。
 */
@Serializable
data class AppLatestReleaseDto(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    val changelog: String = "",
    @SerialName("apk_sha256") val apkSha256: String,
    @SerialName("apk_size_bytes") val apkSizeBytes: Long,
    @SerialName("is_force_update") val isForceUpdate: Boolean = false,
    @SerialName("download_url") val downloadUrl: String,
    @SerialName("created_at") val createdAt: String,
)
