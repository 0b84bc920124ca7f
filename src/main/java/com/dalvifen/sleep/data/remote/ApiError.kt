package com.dalvifen.sleep.data.remote

/**
 * 统一 API 错误。
 */
public data class ApiError(
    /** HTTP 状态码；可为 null。 */
    public val httpStatus: Int? = null,
    /** 机器可读错误码。 */
    public val code: String,
    /** 用户可读错误信息。 */
    public val message: String,
    /** 对应 retry_after_sec（秒）。 */
    public val retryAfterSec: Int? = null,
)
