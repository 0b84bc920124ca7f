package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * The membership card item of the profile list: MembershipCardSection with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ProfileVipCard(
    val userSummary: UserSummaryDto?,
    val isVip: Boolean,
    val nickname: String,
    val vipState: MutableState<Any?>,
    val audioState: MutableState<Any?>,
    val settingsState: AccountViewModel,
    val currentVersion: w0.d0_2,
    val avatarUrl: String?,
    val context: Context,
    val notificationState: String?,
    val sleepTimerState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            (scope as LazyItemScope).MembershipCardSection(
                userSummary, isVip, nickname, vipState as MutableState<String>, audioState as MutableState<UiState>,
                settingsState, currentVersion, avatarUrl ?: "", context, notificationState ?: "",
                sleepTimerState as MutableState<Boolean>,
            )
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
