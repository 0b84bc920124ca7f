/*
 * Builds the Retrofit client for the server's REST API, checks candidate server addresses, and
 * turns failures into ApiError values. createNocturneApi(sessionStore, eventBus) wires an
 * OkHttpClient carrying AuthInterceptor, and logging if asked, into Retrofit with the shared
 * NocturneJson converter, using the base URL stored in the session store. probeServerHealth checks
 * a typed address and calls the health endpoint through a short-timeout copy of that client
 * without AuthInterceptor. parseApiError maps HTTP, I/O and other throwables into one ApiError
 * shape for callers.
 */
package com.dalvifen.sleep.data.remote

import com.dalvifen.sleep.data.local.SessionStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Trims blanks and trailing slashes, so a base URL reads the same however it was typed. */
fun normalizeUrl(url: String): String = url.trim().trimEnd('/')

@OptIn(ExperimentalSerializationApi::class)
val NocturneJson = Json {
    // Extra fields the server adds are skipped instead of failing the decode.
    ignoreUnknownKeys = true
    // Null properties are left out when encoding, and absent nullable fields decode as null.
    explicitNulls = false
    // Accepts loosely formed JSON such as unquoted strings instead of throwing.
    isLenient = true
}

/**
 * Only the client passed in decides headers and timeouts; callers that want auth pass one from
 * createOkHttpClient.
 */
fun createNocturneApi(
    okHttpClient: OkHttpClient,
    initialBaseUrl: String = "https://203.0.113.10:18445"
): NocturneApi {
    val normalizedBaseUrl = normalizeUrl(initialBaseUrl)
        .ifBlank { normalizeUrl("https://203.0.113.10:18445") } + "/"
    return Retrofit.Builder()
        .baseUrl(normalizedBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(NocturneJson.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(NocturneApi::class.java)
}

/**
 * The base URL is read from sessionStore once, when the Retrofit instance is built.
 */
fun createNocturneApi(
    sessionStore: SessionStore,
    eventBus: SessionEventBus,
    logging: Boolean = false
): NocturneApi = createNocturneApi(
    okHttpClient = createOkHttpClient(sessionStore, eventBus, logging),
    initialBaseUrl = sessionStore.baseUrl()
)

fun createOkHttpClient(
    sessionStore: SessionStore,
    eventBus: SessionEventBus,
    logging: Boolean = false
): OkHttpClient {
    // Interceptors run in the order added, so AuthInterceptor sees each request before the logging
    // interceptor does.
    val builder = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(sessionStore, eventBus))
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
    if (logging) {
        // BASIC logs only request and response lines, not headers or bodies.
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
    }
    return builder.build()
}

/**
 * Both functions compile to a static method taking one Throwable, so the JVM name keeps their
 * signatures apart.
 */
@JvmName("parseApiErrorOf")
fun Throwable.parseApiError(): ApiError = parseApiError(this)

fun parseApiError(throwable: Throwable): ApiError = when (throwable) {
    is HttpException -> {
        // The error body can be read only once and reading may throw; any failure becomes null and
        // takes the no-body branch.
        val rawBody = runCatching { throwable.response()?.errorBody()?.string() }.getOrNull()
        val statusCode = throwable.code()
        // message() is the HTTP reason phrase, which can be blank, so the status code goes into
        // the fallback text.
        val fallbackMessage = throwable.message()?.takeIf { it.isNotBlank() }
            ?: "请求失败 ($statusCode)"
        if (rawBody.isNullOrBlank()) {
            ApiError(
                httpStatus = statusCode,
                code = "HTTP_$statusCode",
                message = fallbackMessage
            )
        } else {
            // A body that is not a valid ApiErrorEnvelope, such as an HTML page from a proxy,
            // falls back to the same shape as an empty body; a 502 gives code "HTTP_502".
            runCatching { NocturneJson.decodeFromString<ApiErrorEnvelope>(rawBody).toApiError(statusCode, fallbackMessage) }
                .getOrElse {
                    ApiError(
                        httpStatus = statusCode,
                        code = "HTTP_$statusCode",
                        message = fallbackMessage
                    )
                }
        }
    }
    is IOException -> ApiError(
        httpStatus = null,
        code = "NETWORK_ERROR",
        message = throwable.message?.takeIf { it.isNotBlank() } ?: "网络连接失败，请检查网络或切换服务器"
    )
    else -> ApiError(
        httpStatus = null,
        code = "UNKNOWN_ERROR",
        message = throwable.message?.takeIf { it.isNotBlank() } ?: "发生未知错误"
    )
}

/**
 * Runs on the IO dispatcher because execute() blocks, and runCatching returns every failure,
 * validation included, as Result.failure.
 */
suspend fun probeServerHealth(okHttpClient: OkHttpClient, candidateBaseUrl: String): Result<String> = withContext(Dispatchers.IO) {
    runCatching {
        val normalized = normalizeUrl(candidateBaseUrl)
        // Null comes back for any string without an http or https scheme, so "example.com:8443" is
        // rejected here.
        val parsed = normalized.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("服务器地址格式无效，请以 https:// 开头")
        val lowerHost = parsed.host.lowercase()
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

        // newBuilder shares the connection pool and dispatcher but copies the interceptor list, so
        // the removal leaves the main client unchanged; callTimeout caps the whole call at 8
        // seconds.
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

        // use closes the response on every path, including the throws inside the block.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("服务器健康检查失败 (HTTP ${response.code})")
            }
            val body = response.body?.string() ?: throw IOException("服务器返回空响应")
            val health = NocturneJson.decodeFromString<HealthResponse>(body)
            // Both fields must match exactly, so an HTTPS server that answers 200 with other
            // content is still rejected.
            if (health.status != "ok" || health.service != "nocturne") {
                throw IllegalStateException("该地址不是有效的 Nocturne 服务端")
            }
        }
        // The caller gets the trimmed address that passed the check, not the health URL.
        normalized
    }
}

interface NocturneApi {

    @GET("api/v1/health")
    suspend fun health(): HealthResponse

    @GET("api/v1/public/config")
    suspend fun getPublicConfig(): PublicConfigDto

    @GET("api/v1/app/latest")
    suspend fun getLatestRelease(): AppLatestReleaseDto

    @GET("api/v1/auth/captcha")
    suspend fun getCaptcha(): CaptchaResponse

    @POST("api/v1/auth/register")
    suspend fun register(@Body request: RegisterRequest): AuthSessionResponse

    @POST("api/v1/auth/login")
    suspend fun login(@Body request: LoginRequest): AuthSessionResponse

    @GET("api/v1/auth/me")
    suspend fun getMe(): MeResponse

    @POST("api/v1/auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): MessageResponse

    @GET("api/v1/tags")
    suspend fun getTags(): TagsResponse

    /**
     * Retrofit leaves out null tags and q, while page, page_size and free_only are always sent.
     */
    @GET("api/v1/collections")
    suspend fun getCollections(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
        @Query("tags") tags: String? = null,
        @Query("q") q: String? = null,
        @Query("free_only") freeOnly: Boolean = false
    ): CollectionsPageResponse

    @GET("api/v1/collections/{collection_id}")
    suspend fun getCollectionDetail(@Path("collection_id") collectionId: Int): CollectionDetailDto

    @GET("api/v1/favorites")
    suspend fun getFavorites(): FavoritesResponse

    @POST("api/v1/favorites")
    suspend fun addFavorite(@Body request: FavoriteRequest): FavoriteAddResponse

    /**
     * The target is named in query parameters, since this DELETE sends no body.
     */
    @DELETE("api/v1/favorites")
    suspend fun removeFavorite(
        @Query("target_type") targetType: String,
        @Query("target_id") targetId: Int
    ): DeleteResponse

    @GET("api/v1/history")
    suspend fun getPlayHistory(): PlayHistoryResponse

    @PUT("api/v1/history/progress")
    suspend fun upsertPlayProgress(@Body request: PlayProgressRequest): PlayProgressResponse

    @DELETE("api/v1/history")
    suspend fun clearPlayHistory(): ClearHistoryResponse

    @GET("api/v1/notifications")
    suspend fun getNotifications(): NotificationsResponse

    @POST("api/v1/notifications/{notification_id}/read")
    suspend fun markNotificationRead(
        @Path("notification_id") notificationId: Int
    ): MarkNotificationReadResponse

    @POST("api/v1/notifications/read-all")
    suspend fun markAllNotificationsRead(): MarkAllNotificationsReadResponse

    @POST("api/v1/vip/redeem")
    suspend fun redeemVip(@Body request: RedeemRequest): RedeemResponse

    @POST("api/v1/feedbacks")
    suspend fun submitFeedback(@Body request: FeedbackRequest): FeedbackResponse

    @GET("api/v1/playlists")
    suspend fun getPlaylists(): PlaylistsResponse

    @POST("api/v1/playlists")
    suspend fun createPlaylist(@Body request: PlaylistPayloadRequest): PlaylistDto

    @GET("api/v1/playlists/{playlist_id}")
    suspend fun getPlaylistDetail(@Path("playlist_id") playlistId: Int): PlaylistDetailDto

    @PATCH("api/v1/playlists/{playlist_id}")
    suspend fun renamePlaylist(
        @Path("playlist_id") playlistId: Int,
        @Body request: PlaylistPayloadRequest
    ): PlaylistDto

    @DELETE("api/v1/playlists/{playlist_id}")
    suspend fun deletePlaylist(@Path("playlist_id") playlistId: Int): DeleteResponse

    @POST("api/v1/playlists/{playlist_id}/tracks")
    suspend fun addPlaylistTrack(
        @Path("playlist_id") playlistId: Int,
        @Body request: PlaylistAddTrackRequest
    ): PlaylistAddTrackResponse

    @PUT("api/v1/playlists/{playlist_id}/tracks/reorder")
    suspend fun reorderPlaylistTracks(
        @Path("playlist_id") playlistId: Int,
        @Body request: PlaylistReorderRequest
    ): PlaylistReorderResponse

    /**
     * Both ids go into the path, so the track is removed only from the given playlist.
     */
    @DELETE("api/v1/playlists/{playlist_id}/tracks/{track_id}")
    suspend fun removePlaylistTrack(
        @Path("playlist_id") playlistId: Int,
        @Path("track_id") trackId: Int
    ): DeleteResponse
}
