package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.container.AppDependencies
import app.content.CollectionsViewModel
import app.library.PlaylistViewModel
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.UserSummaryDto
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Registers the destinations of the authenticated shell.
 */
fun NavGraphBuilder.authenticatedNavGraph(
    shell: CollectionsViewModel,
    navController: NavHostController,
    container: AppDependencies,
    bottomBarHeight: Dp,
    unreadState: MutableState<String?>,
    offlineState: MutableState<String?>,
    libraryRepository: PlaylistViewModel,
    popupState: MutableState<UserSummaryDto?>,
    syncRepository: AccountViewModel,
    onLogout: () -> Unit,
    initialCollectionId: Int,
) {
    // These route strings must match the routes that ShellNavigationAdapter navigates to.
    // Navigating to an unregistered route throws. Every destination shares the same MutableState
    // instances, so a write from one screen is seen by the others.
    composable("discover") {
        CollectionsNavDestinationContent(
            shell = shell,
            navController = navController,
            container = container,
            bottomBarHeight = bottomBarHeight,
            unreadState = unreadState,
            offlineState = offlineState,
        )
    }
    composable("library") {
        PlaylistsNavDestinationContent(
            libraryRepository = libraryRepository,
            container = container,
            navController = navController,
            bottomBarHeight = bottomBarHeight,
            unreadState = unreadState,
            offlineState = offlineState,
        )
    }
    composable("vault") {
        VaultNavDestinationContent(
            container = container,
            bottomBarHeight = bottomBarHeight,
            popupState = popupState,
            unreadState = unreadState,
            offlineState = offlineState,
        )
    }
    composable("profile") {
        ProfileNavDestinationContent(
            syncRepository = syncRepository,
            container = container,
            shell = shell,
            libraryRepository = libraryRepository,
            onLogout = onLogout,
            bottomBarHeight = bottomBarHeight,
            popupState = popupState,
        )
    }
    composable(
        route = "collection/{collectionId}",
        arguments = listOf(
            navArgument("collectionId") { type = NavType.IntType }
        ),
    ) {
        CollectionDetailNavDestinationContent(
            collectionId = initialCollectionId,
            container = container,
            navController = navController,
            bottomBarHeight = bottomBarHeight,
            popupState = popupState,
            unreadState = unreadState,
            offlineState = offlineState,
            backStackEntry = it,
        )
    }
    composable("notifications") {
        NotificationsNavDestinationContent(
            collectionId = initialCollectionId,
            container = container,
            navController = navController,
        )
    }
}
