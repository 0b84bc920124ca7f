/*
 * Composes the profile tab. AccountScreen gets the container's update manager, a
 * VipStatusUpdatedCallback built over the user state and the account, collections and library view
 * models, and the logout callback and inset unchanged. ProfileNavDestinationContent builds a new
 * holder on each composition and calls Content at once, so only the remembered callback outlives a
 * recomposition.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.library.VipStatusUpdatedCallback
import app.library.LibraryViewModel
import app.content.CollectionsViewModel
import app.profile.AccountScreen
import app.profile.AccountViewModel
import app.container.AppDependencies

/**
 * Holds the destination's arguments for a single Content call and keeps no state of its own.
 */
class AccountScreenContent(
    val accountViewModel: AccountViewModel,
    val appContainer: AppDependencies,
    val collectionsViewModel: CollectionsViewModel,
    val libraryViewModel: LibraryViewModel,
    val onLogout: () -> Unit,
    val inset: Dp,
    val userState: MutableState<*>,
) {
    @Composable
    fun Content() {
        // Read from the container on every composition rather than remembered.
        val updateManager = appContainer.updateManager
        // Rebuilt when accountViewModel, collectionsViewModel or libraryViewModel change, but not
        // userState. A new userState object keeps the old callback.
        val onVipStatusUpdated = remember(accountViewModel, collectionsViewModel, libraryViewModel) { VipStatusUpdatedCallback(userState, accountViewModel, collectionsViewModel, libraryViewModel, 1) }
        AccountScreen(accountViewModel, updateManager, onVipStatusUpdated, onLogout, inset)
    }
}

/** The profile destination. */
@Composable
fun ProfileNavDestinationContent(
    accountViewModel: AccountViewModel,
    container: AppDependencies,
    collectionsViewModel: CollectionsViewModel,
    libraryViewModel: LibraryViewModel,
    onLogout: () -> Unit,
    bottomBarHeight: Dp,
    userState: MutableState<*>,
) = AccountScreenContent(accountViewModel, container, collectionsViewModel, libraryViewModel, onLogout, bottomBarHeight, userState).Content()
