/*
 * Starts an account sync by running SyncAccountLambda inside its own coroutineScope and forwarding
 * every state holder the lambda updates.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.container.AppDependencies
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.UserSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncAccountLauncher(
    private val container: AppDependencies,
    private val accountViewModel: AccountViewModel,
    private val userSummaryState: MutableState<UserSummaryDto?>,
    private val configState: MutableState<PublicConfigDto?>,
    private val popupState: MutableState<NotificationDto?>,
    private val dismissedPopupIdsState: MutableState<Set<Int>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument passed to invoke is not used. coroutineScope gives the lambda a child
        // scope and returns only after every async started inside it has completed. Cancelling the
        // caller also cancels those requests.
        coroutineScope(
            SyncAccountLambda(
                container = container,
                accountViewModel = accountViewModel,
                userSummaryState = userSummaryState,
                configState = configState,
                popupState = popupState,
                dismissedPopupIdsState = dismissedPopupIdsState,
            )
        )
    }
}
