/*
 * Refreshes the signed-in account. It starts the profile, public config and notifications requests
 * together in the given scope, then applies their results in that order. A request that yields no
 * value is skipped through getOrNull, and the earlier state stays in place.
 */
package app.home

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.container.AppDependencies
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.local.ClockAnchor
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.UserSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncAccountLambda(
    private val container: AppDependencies,
    private val accountViewModel: AccountViewModel,
    private val userSummaryState: MutableState<UserSummaryDto?>,
    private val configState: MutableState<PublicConfigDto?>,
    private val popupState: MutableState<NotificationDto?>,
    private val dismissedPopupIdsState: MutableState<Set<Int>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // All three async calls start before the first await, so the requests run at the same
        // time. Awaiting them in sequence only fixes the order in which the results are applied.
        val meRes = scope.async(block = FetchMeJob(container))
        val configRes = scope.async(block = FetchPublicConfigJob(container))
        val notificationsRes = scope.async(block = FetchNotificationsLambda(container))

        meRes.await().getOrNull()?.let { me ->
            val summary = me.toUserSummary()
            container.preferences.saveUser(summary)
            // setOfflineVoucher is called even when the voucher is null. The clock anchor, which
            // pairs wall time with elapsed realtime, is saved only when a voucher exists.
            container.preferences.setOfflineVoucher(me.offlineVoucher)
            me.offlineVoucher?.let {
                container.preferences.saveClockAnchor(
                    ClockAnchor(
                        wallMs = System.currentTimeMillis(),
                        elapsedMs = SystemClock.elapsedRealtime()
                    )
                )
            }
            userSummaryState.value = summary
            // The session is refreshed only after the new summary has been persisted and published
            // to userSummaryState.
            accountViewModel.refreshSession()
        }

        configRes.await().getOrNull()?.let { configState.value = it }

        // Show the latest unread popup only when none is shown and it has not been dismissed.
        val notifications = notificationsRes.await().getOrNull()
        val latestPopup = notifications?.latestUnreadPopup
        // For example, if a popup is already showing, or the latest unread popup has id 7 and 7 is
        // in the dismissed set, popupState keeps its current value.
        if (popupState.value != null || latestPopup == null || latestPopup.id in dismissedPopupIdsState.value) return
        popupState.value = latestPopup
    }
}
