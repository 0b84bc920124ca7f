package app.library

import androidx.compose.runtime.MutableState
import app.content.CollectionsViewModel
import app.home.refreshAfterUnlock
import app.profile.AccountViewModel

/**
 * The profile's "VIP status updated" callback (kind 1): publishes the refreshed user to the other
 * destinations and reloads the account, discover and library data.
 */
class VipStatusUpdatedCallback(
    private val userState: MutableState<*>,
    private val accountViewModel: AccountViewModel,
    private val collectionsViewModel: CollectionsViewModel,
    private val libraryViewModel: LibraryViewModel,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isVip: Boolean) {
        refreshAfterUnlock(accountViewModel, collectionsViewModel, libraryViewModel)
        (userState as MutableState<Any?>).value = accountViewModel.uiState.value.user
    }
}
