package com.dalvifen.sleep.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path, not the host
 * root. Each suspend call throws HttpException on a non-2xx reply instead of returning a body.
 */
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
     * Retrofit drops null query values, so tags and q are left out when unset; free_only is always
     * sent and is false by default.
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
     * This DELETE sends no body, so the target travels as query parameters; targetType and
     * targetId together select the favorite.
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

    /**
     * Create and rename share PlaylistPayloadRequest, and both return the resulting PlaylistDto.
     */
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

    @DELETE("api/v1/playlists/{playlist_id}/tracks/{track_id}")
    suspend fun removePlaylistTrack(
        @Path("playlist_id") playlistId: Int,
        @Path("track_id") trackId: Int
    ): DeleteResponse
}
