/*
 * Points each outgoing request at the stored base URL's scheme, host and port and adds the stored
 * bearer token. It then checks 401 replies for a device-kicked error code. Both the base URL and
 * the token are read from the session store on every call, so a change takes effect on the next
 * request.
 */
package com.dalvifen.sleep.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import com.dalvifen.sleep.data.local.SessionStore

/**
 * OkHttp [Interceptor]：两段式工作。
 *
 * 1. **请求出口注入**：把 baseUrl 的 scheme/host/port 覆盖到请求 URL，bearer token
 *    （若存在且请求未自带 `Authorization`）注入 `Authorization: Bearer ...`。
 * 2. **响应入口 401 检测**：当响应码 = 401 时通过 [Response.peekBody]（最多
 *    [PEEK_BODY_LIMIT_BYTES]）读取响应体，识别 [CODE_DEVICE_KICKED] 错误码，若当前
 *    仍处于登录态，则把 [SessionEvent.DeviceKicked] 投递到 [eventBus]。
 */
class AuthInterceptor(
    private val sessionStore: SessionStore,
    private val eventBus: SessionEventBus,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val previousBaseUrl = sessionStore.baseUrl()
        // If the stored base URL fails to parse, the request keeps its own URL; path and query
        // always come from the original request.
        val updatedUrl = previousBaseUrl.toHttpUrlOrNull()?.let { baseUrl ->
            original.url.newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .build()
        } ?: original.url
        val requestBuilder = original.newBuilder().url(updatedUrl)
        val token = sessionStore.authToken()
        // A caller-supplied Authorization header wins, and a null or blank token adds nothing.
        if (!token.isNullOrBlank() && original.header("Authorization") == null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        val response = chain.proceed(requestBuilder.build())
        if (response.code != 401) return response

        // 401：读取 peek 副本（不破坏下游 body 流），识别 device_kicked。
        val peeked = runCatching {
            response.peekBody(PEEK_BODY_LIMIT_BYTES).string()
        }.getOrNull() ?: return response
        // If the body can't be read, is blank, or doesn't decode as the error envelope, the 401 is
        // passed through with no event.
        if (peeked.isBlank()) return response
        val apiError = runCatching {
            val envelope = NocturneJson.decodeFromString(ApiErrorEnvelope.serializer(), peeked)
            envelope.toApiError(response.code)
        }.getOrNull() ?: return response
        // The isSignedIn check means a kicked 401 that arrives after sign-out raises no event.
        if (apiError.code == CODE_DEVICE_KICKED && sessionStore.isSignedIn()) {
            eventBus.tryEmit(
                SessionEvent.DeviceKicked(
                    message = apiError.message.takeIf { it.isNotBlank() } ?: DEFAULT_DEVICE_KICKED_MESSAGE,
                ),
            )
        }
        // The response is returned in every case, so callers still see the 401.
        return response
    }

    private companion object {
        /** 被踢下线的错误码。 */
        const val CODE_DEVICE_KICKED = "DEVICE_KICKED"

        /** message 为空白时的默认提示。 */
        const val DEFAULT_DEVICE_KICKED_MESSAGE = "账号已在另一台设备登录，请重新登录"

        /** 仅 peek 前 4KB 识别错误码。 */
        const val PEEK_BODY_LIMIT_BYTES = 4096L
    }
}
