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
import com.dalvifen.sleep.data.remote.NotificationDto
import v2.L_2
import v2.e_2
import v2.f_2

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
    popupState: MutableState<NotificationDto?>,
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
            e_2(f_2(L_2.a))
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
