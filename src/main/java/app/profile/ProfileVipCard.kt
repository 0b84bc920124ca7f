package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * The membership card item of the profile list: MembershipCardSection with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ProfileVipCard(
    val userSummary: UserSummaryDto?,
    val showShopButton: Boolean,
    val email: String,
    val inputText: MutableState<Any?>,
    val uiState: MutableState<Any?>,
    val viewModel: AccountViewModel,
    val clipboard: ClipboardManager,
    val shopUrl: String?,
    val context: Context,
    val shopButtonText: String?,
    val emailCopied: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            (scope as LazyItemScope).MembershipCardSection(
                userSummary, showShopButton, email, inputText as MutableState<String>, uiState as MutableState<ProfileUiState>,
                viewModel, clipboard, shopUrl ?: "", context, shopButtonText ?: "",
                emailCopied as MutableState<Boolean>,
            )
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
