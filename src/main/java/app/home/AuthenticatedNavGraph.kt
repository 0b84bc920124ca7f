/*
 * Registers six routes of the signed-in shell, each handing the shared view models, the dependency
 * container, the bottom bar height and the mutable UI state holders to one destination composable.
 * The same MutableState instances go to several destinations, so a value one screen writes, such
 * as unlockErrorState or userState, is what the others read. Only the collection detail and
 * notifications destinations also receive sessionKey.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.container.AppDependencies
import app.content.CollectionsViewModel
import app.library.LibraryViewModel
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.UserSummaryDto
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Registers the destinations of the authenticated shell.
 */
fun NavGraphBuilder.authenticatedNavGraph(
    collectionsViewModel: CollectionsViewModel,
    navController: NavHostController,
    container: AppDependencies,
    bottomBarHeight: Dp,
    unlockErrorState: MutableState<String?>,
    paywallReasonState: MutableState<String?>,
    libraryViewModel: LibraryViewModel,
    userState: MutableState<UserSummaryDto?>,
    accountViewModel: AccountViewModel,
    onLogout: () -> Unit,
    sessionKey: Int,
) {
    // The route strings here must match exactly what callers pass to navigate, such as the tab
    // routes used by the shell's navigation callback.
    composable("discover") {
        CollectionsNavDestinationContent(
            collectionsViewModel = collectionsViewModel,
            navController = navController,
            container = container,
            bottomBarHeight = bottomBarHeight,
            unlockErrorState = unlockErrorState,
            paywallReasonState = paywallReasonState,
        )
    }
    composable("library") {
        PlaylistsNavDestinationContent(
            libraryViewModel = libraryViewModel,
            container = container,
            navController = navController,
            bottomBarHeight = bottomBarHeight,
            unlockErrorState = unlockErrorState,
            paywallReasonState = paywallReasonState,
        )
    }
    composable("vault") {
        VaultNavDestinationContent(
            container = container,
            bottomBarHeight = bottomBarHeight,
            userState = userState,
            unlockErrorState = unlockErrorState,
            paywallReasonState = paywallReasonState,
        )
    }
    composable("profile") {
        ProfileNavDestinationContent(
            accountViewModel = accountViewModel,
            container = container,
            collectionsViewModel = collectionsViewModel,
            libraryViewModel = libraryViewModel,
            onLogout = onLogout,
            bottomBarHeight = bottomBarHeight,
            userState = userState,
        )
    }
    // collectionId is declared as an integer path argument, so this route is reached with a
    // numeric segment, for example "collection/42".
    composable(
        route = "collection/{collectionId}",
        arguments = listOf(
            navArgument("collectionId") { type = NavType.IntType }
        ),
    ) {
        // The back stack entry is passed on so the destination can read the collectionId argument
        // from it. For "collection/42" that value is 42.
        CollectionDetailNavDestinationContent(
            sessionKey = sessionKey,
            container = container,
            navController = navController,
            bottomBarHeight = bottomBarHeight,
            userState = userState,
            unlockErrorState = unlockErrorState,
            paywallReasonState = paywallReasonState,
            backStackEntry = it,
        )
    }
    // This route takes no argument and receives only sessionKey, the container and the nav
    // controller, not the bottom bar height or any state holder.
    composable("notifications") {
        NotificationsNavDestinationContent(
            sessionKey = sessionKey,
            container = container,
            navController = navController,
        )
    }
}
