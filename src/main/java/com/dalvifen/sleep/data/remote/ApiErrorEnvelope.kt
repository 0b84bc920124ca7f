/*
 * Converts a deserialized error body into an ApiError. It picks the code, message and retry delay
 * according to the JSON shape of detail, falling back to a code built from the HTTP status and to
 * the caller's message.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/**
 * 错误信封。
 *
 * `detail` 以 JsonElement 接收，兼容对象、字符串与数组三种形态。
 */
@Serializable
data class ApiErrorEnvelope(
    val detail: JsonElement? = null,
) {
    fun toApiError(
        status: Int? = null,
        fallbackMessage: String = "",
    ): ApiError {
        // For example, status 429 gives "HTTP_429", and a null status gives "API_ERROR".
        val fallbackCode = if (status != null) "HTTP_$status" else "API_ERROR"
        // Objects supply code, message and retry_after_sec, and a retry value outside Int range,
        // such as 3000000000, becomes null instead of wrapping. JSON null is a JsonPrimitive with
        // null content, so it falls back to fallbackMessage. For an array, the msg of the first
        // element is used, and if that is absent a blank fallbackMessage is replaced by a fixed
        // invalid-format text.
        return when (detail) {
            is JsonObject -> ApiError(
                httpStatus = status,
                code = (detail["code"] as? JsonPrimitive)?.contentOrNull ?: fallbackCode,
                message = (detail["message"] as? JsonPrimitive)?.contentOrNull ?: fallbackMessage,
                retryAfterSec = (detail["retry_after_sec"] as? JsonPrimitive)
                    ?.longOrNull
                    ?.takeIf { it in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() }
                    ?.toInt(),
            )
            is JsonPrimitive -> ApiError(
                httpStatus = status,
                code = fallbackCode,
                message = detail.contentOrNull ?: fallbackMessage,
            )
            is JsonArray -> ApiError(
                httpStatus = status,
                code = fallbackCode,
                message = (detail.firstOrNull() as? JsonObject)
                    ?.get("msg")
                    ?.let { (it as? JsonPrimitive)?.contentOrNull }
                    ?: fallbackMessage.ifBlank { "请求参数格式无效" },
            )
            // With no detail at all, only the status-derived code and fallbackMessage are set, and
            // retryAfterSec stays null.
            null -> ApiError(
                httpStatus = status,
                code = fallbackCode,
                message = fallbackMessage,
            )
        }
    }
}
