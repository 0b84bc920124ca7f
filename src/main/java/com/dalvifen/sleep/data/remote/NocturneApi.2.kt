package com.dalvifen.sleep.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.dalvifen.sleep.data.local.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalSerializationApi::class)
val NocturneJson = Json {
    // Extra server fields are ignored, so newer responses still decode. Missing nullable fields
    // decode as null, and null properties are left out when encoding.
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
}

fun createNocturneApi(
    okHttpClient: OkHttpClient,
    initialBaseUrl: String = "https://203.0.113.10:18445"
): NocturneApi {
    // Retrofit rejects a base URL that does not end in "/", so one is appended after normalizing.
    // A blank result falls back to the default address.
    val normalizedBaseUrl = normalizeUrl(initialBaseUrl)
        .ifBlank { normalizeUrl("https://203.0.113.10:18445") } + "/"
    return Retrofit.Builder()
        .baseUrl(normalizedBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(NocturneJson.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(NocturneApi::class.java)
}

fun createNocturneApi(
    sessionStore: SessionStore,
    eventBus: SessionEventBus,
    logging: Boolean = false
): NocturneApi = createNocturneApi(
    okHttpClient = createOkHttpClient(sessionStore, eventBus, logging),
    initialBaseUrl = sessionStore.baseUrl
)

fun createOkHttpClient(
    sessionStore: SessionStore,
    eventBus: SessionEventBus,
    logging: Boolean = false
): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(sessionStore, eventBus))
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
    if (logging) {
        // This is added after AuthInterceptor, so it logs the request as that interceptor passed
        // it on. BASIC logs only request and response lines, without headers or bodies.
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
    }
    return builder.build()
}

fun parseApiError(throwable: Throwable): ApiError = when (throwable) {
    is HttpException -> {
        // A failed read of the error body counts as no body, so the fallback message is used.
        val rawBody = runCatching { throwable.response()?.errorBody()?.string() }.getOrNull()
        val statusCode = throwable.code()
        val fallbackMessage = throwable.message()?.takeIf { it.isNotBlank() }
            ?: "请求失败 ($statusCode)"
        if (rawBody.isNullOrBlank()) {
            ApiError(
                statusCode = statusCode,
                code = "HTTP_$statusCode",
                message = fallbackMessage
            )
        } else {
            // A body that is not a valid ApiErrorEnvelope, such as an HTML error page, falls back
            // to the HTTP_<code> error.
            runCatching { NocturneJson.decodeFromString<ApiErrorEnvelope>(rawBody).toApiError(statusCode, fallbackMessage) }
                .getOrElse {
                    ApiError(
                        statusCode = statusCode,
                        code = "HTTP_$statusCode",
                        message = fallbackMessage
                    )
                }
        }
    }
    is IOException -> ApiError(
        statusCode = null,
        code = "NETWORK_ERROR",
        message = throwable.message?.takeIf { it.isNotBlank() } ?: "网络连接失败，请检查网络或切换服务器"
    )
    else -> ApiError(
        statusCode = null,
        code = "UNKNOWN_ERROR",
        message = throwable.message?.takeIf { it.isNotBlank() } ?: "发生未知错误"
    )
}

/**
 * The blocking execute runs on the IO dispatcher. Every failure, including a rejected address,
 * comes back as Result.failure.
 */
suspend fun probeServerHealth(okHttpClient: OkHttpClient, candidateBaseUrl: String): Result<String> = withContext(Dispatchers.IO) {
    runCatching {
        val normalized = normalizeUrl(candidateBaseUrl)
        val parsed = normalized.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("服务器地址格式无效，请以 https:// 开头")
        val lowerHost = parsed.host.lowercase()
        // Plain http is accepted only for loopback hosts. IPv6 loopback is checked with and
        // without brackets.
        val isLoopbackHost = lowerHost == "localhost" || lowerHost == "127.0.0.1" || lowerHost == "::1" || lowerHost == "[::1]"
        if (parsed.scheme == "http" && !isLoopbackHost) {
            throw IllegalArgumentException("请使用 https:// 协议地址")
        }
        if (!(parsed.scheme == "https" || (parsed.scheme == "http" && isLoopbackHost))) {
            throw IllegalArgumentException("请使用 https:// 协议地址")
        }
        val healthUrl = parsed.newBuilder()
            .encodedPath("/api/v1/health")
            .query(null)
            .fragment(null)
            .build()

        // The probe reuses the shared client's settings but caps the whole call at 8 seconds.
        val client = okHttpClient.newBuilder()
            .apply {
                // The probe goes out without the auth interceptor.
                interceptors().removeAll { it is AuthInterceptor }
            }
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .callTimeout(8, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder()
            .url(healthUrl)
            .get()
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("服务器健康检查失败 (HTTP ${response.code})")
            }
            val body = response.body?.string() ?: throw IOException("服务器返回空响应")
            val health = NocturneJson.decodeFromString<HealthResponse>(body)
            // Both fields must match, so a reachable server of another kind is rejected.
            if (health.status != "ok" || health.service != "nocturne") {
                throw IllegalStateException("该地址不是有效的 Nocturne 服务端")
            }
        }
        normalized
    }
}
