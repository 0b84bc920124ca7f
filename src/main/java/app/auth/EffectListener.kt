/*
 * Lifecycle observer that acts only on ON_RESUME. On that event it stamps the resume time into a
 * shared long state and launches a SyncAccountLauncher in the given scope. The four state holders
 * arrive star-projected and are cast to their concrete types only when they are handed to the
 * launcher.
 */
package app.auth

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.container.AppDependencies
import app.home.SyncAccountLauncher
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.UserSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Home's resume observer: every resume records its time and refreshes the account, the public
 * config and the notification pop-up (SyncAccountLauncher).
 */
@Suppress("UNCHECKED_CAST")
class EffectListener(
    private val lastResumeAt: MutableLongState,
    private val scope: CoroutineScope,
    private val container: AppDependencies,
    private val sync: AccountViewModel,
    private val userSummaryState: MutableState<*>,
    private val configState: MutableState<*>,
    private val popupState: MutableState<*>,
    private val dismissedPopupIdsState: MutableState<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event, ON_PAUSE and ON_DESTROY included, is ignored.
        if (event != Lifecycle.Event.ON_RESUME) return
        lastResumeAt.longValue = System.currentTimeMillis()
        // Each resume starts a new coroutine. A sync from an earlier resume that is still running
        // is not cancelled here, so two quick resumes can run two syncs at the same time.
        scope.launch(
            block = SyncAccountLauncher(
                container,
                sync,
                userSummaryState as MutableState<UserSummaryDto?>,
                configState as MutableState<PublicConfigDto?>,
                popupState as MutableState<NotificationDto?>,
                dismissedPopupIdsState as MutableState<Set<Int>>,
            ),
        )
    }
}
