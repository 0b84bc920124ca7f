package app.home

import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.NotificationsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the notifications from the backend, capturing any failure in the [Result].
 */
class FetchNotificationsLambda(private val container: AppDependencies) :
    suspend (CoroutineScope) -> Result<NotificationsResponse> {
    /**
     * The scope is unused. Any throwable from the request becomes a failed Result instead of
     * propagating.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Result<NotificationsResponse> =
        runCatching { container.api.getNotifications() }
}
