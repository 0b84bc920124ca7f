/*
 * Builds the app's top-level shell: a login form or the signed-in home, with the tab bar, the mini
 * player, the full player, the queue and the dialogs for the paywall, notifications, session
 * expiry and updates. HomeRoot chooses between login and home using a session key that it bumps on
 * every logout or expiry, and that key also names the view models HomeContent creates. HomeContent
 * keeps the player and dialog flags in Compose state and hands the raw MutableState holders to
 * helpers and launchers so they can write results back. The top-level functions below handle
 * single actions: dismissing a notification, opening a collection, refreshing after an unlock, and
 * replaying a history item.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Explore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.LoginViewModel
import app.container.AppDependencies
import app.container.sessionExpiredEvents
import app.content.CollectionsViewModel
import app.iconpack.IconPack
import app.icons.TabIcons
import app.library.LibraryViewModel
import app.profile.AccountViewModel
import app.sleep.ui.Card
import app.theme.AppColors
import app.ui.dialogs.NotificationDialog
import app.ui.dialogs.SessionExpiredDialog
import app.ui.dialogs.UpdateDialog
import app.ui.util.LoginForm
import app.ui.util.MiniPlayer
import app.ui.util.UnlockDialog
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.player.PlaybackTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list order sets the order of the tab bar. Each route here must also appear in the isTabRoute
 * list in HomeContent, and "discover" must stay the NavHost start destination, or the bar and its
 * bottom padding stop showing on that tab.
 */
val tabs = listOf(
    MainTabDestination("discover", "发现", Icons.Rounded.Explore),
    MainTabDestination("library", "片库", TabIcons.library()),
    MainTabDestination("vault", "离线", IconPack.vault()),
    MainTabDestination("profile", "我的", TabIcons.profile()),
)

@Composable
fun HomeContent(container: AppDependencies, sessionKey: Int, openPlayerRequest: Int, onLoggedOut: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val playerState by container.playbackController.state.collectAsState()
    // The user is read from preferences once, when the state is first remembered, and is read
    // again on every resume.
    val sessionState = remember { mutableStateOf(container.preferences.currentUser()) }
    var cachedSession by sessionState
    val publicConfigState = remember { mutableStateOf<PublicConfigDto?>(null) }
    var publicConfig by publicConfigState
    // These flags use rememberSaveable, so an open full player or queue and the collapsed mini
    // player survive activity recreation. The dialog states below use plain remember and reset.
    var showFullPlayer by rememberSaveable { mutableStateOf(false) }
    var showQueue by rememberSaveable { mutableStateOf(false) }
    var miniPlayerCollapsed by rememberSaveable { mutableStateOf(false) }
    var lastResumeAt by rememberSaveable { mutableLongStateOf(0L) }

    // An external request (e.g. from the media notification) opens the full player.
    LaunchedEffect(openPlayerRequest) {
        // Zero means no request, so a first composition with 0 does nothing. The effect restarts
        // only when the request number changes, so the same number sent twice opens the player
        // once. If nothing is loaded, the request is ignored.
        if (openPlayerRequest > 0 && playerState.currentTrack != null) {
            showQueue = false
            showFullPlayer = true
        }
    }

    val paywallReasonState = remember { mutableStateOf<String?>(null) }
    var paywallReason by paywallReasonState
    val unlockBusyState = remember { mutableStateOf(false) }
    var unlockBusy by unlockBusyState
    val unlockErrorState = remember { mutableStateOf<String?>(null) }
    var unlockError by unlockErrorState
    val notificationState = remember { mutableStateOf<NotificationDto?>(null) }
    // This set is shared with SyncAccountLauncher and dismissNotification, so both work from the
    // same record of closed notification ids.
    val dismissedNotificationIds = remember { mutableStateOf<Set<Int>>(emptySet()) }

    // View models are keyed by the session so that a new login starts with fresh state.
    val collectionsViewModel: CollectionsViewModel = viewModel(
        key = "discover_$sessionKey",
        factory = CollectionsViewModel.factory(api = container.api),
    )
    val libraryViewModel: LibraryViewModel = viewModel(
        key = "library_$sessionKey",
        factory = LibraryViewModel.factory(api = container.api),
    )
    // Equalizer changes made on the profile screen go straight to the playback controller. The
    // view model is keyed by the session like the other two.
    val accountViewModel: AccountViewModel = viewModel(
        key = "profile_$sessionKey",
        factory = AccountViewModel.factory(
            api = container.api,
            sessionStore = container.preferences,
            okHttpClient = container.httpClient,
            onEqualizerChanged = { container.playbackController.setEqualizer(it) },
        ),
    )

    // The observer is tied to lifecycleOwner. If the owner changes, the old observer is removed in
    // onDispose and a new one is added, so resume work never runs twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // On each resume the session refresh is started and the cached user is re-read
                // synchronously. Only after that is the combined network sync launched.
                lastResumeAt = System.currentTimeMillis()
                accountViewModel.refreshSession()
                cachedSession = container.preferences.currentUser()
                // The account, the public config and the notifications are fetched together; a
                // failed fetch leaves its previous value.
                scope.launch(block = SyncAccountLauncher(container, accountViewModel, sessionState, publicConfigState, notificationState, dismissedNotificationIds))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Collection runs while HomeContent is composed. It restarts only if a different playback
    // controller instance is supplied.
    LaunchedEffect(container.playbackController) {
        container.playbackController.lockedEvents.collect { reason ->
            unlockError = null
            paywallReason = reason
        }
    }

    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // Any route not in this list, such as a collection detail, hides the tab bar.
    val isTabRoute = currentRoute in listOf("discover", "library", "vault", "profile")
    val showMiniPlayer = playerState.currentTrack != null && !showFullPlayer && !showQueue
    // Space the screens leave free for the mini player and the tab bar.
    val bottomPadding = if (isTabRoute && showMiniPlayer && !miniPlayerCollapsed) {
        154.dp
    } else if (isTabRoute) {
        106.dp
    } else if (!showMiniPlayer || miniPlayerCollapsed) {
        32.dp
    } else {
        82.dp
    }

    Box(Modifier.fillMaxSize()) {
        NavHost(navController, startDestination = "discover", modifier = Modifier.fillMaxSize()) {
            authenticatedNavGraph(
                collectionsViewModel = collectionsViewModel,
                navController = navController,
                container = container,
                bottomBarHeight = bottomPadding,
                // A locked item clears the paywall's error and shows the paywall with its reason.
                unlockErrorState = unlockErrorState,
                paywallReasonState = paywallReasonState,
                libraryViewModel = libraryViewModel,
                userState = sessionState,
                accountViewModel = accountViewModel,
                onLogout = onLoggedOut,
                sessionKey = sessionKey,
            )
        }
        // The bottom overlay is drawn only when it has something to show, and never while the full
        // player or the queue covers the screen.
        if ((showMiniPlayer || isTabRoute) && !showFullPlayer && !showQueue) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showMiniPlayer) {
                    MiniPlayer(
                        playerState,
                        miniPlayerCollapsed,
                        { showFullPlayer = true },
                        container.playbackController::togglePlayPause,
                        { miniPlayerCollapsed = it },
                        null,
                    )
                }
                if (isTabRoute) {
                    BottomTabBar(currentRoute) { route ->
                        navController.navigate(route) {
                            // Popping to the start destination with saveState, then restoring
                            // state, lets each tab keep its own back stack. launchSingleTop stops
                            // a repeated tap from stacking a second copy of the tab.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }
        }
        // Both transitions slide by the full height, so the player rises from and drops to the
        // bottom edge. The exit spring is stiffer (1500 against 400), so closing is quicker than
        // opening.
        AnimatedVisibility(
            visible = showFullPlayer && playerState.currentTrack != null && !showQueue,
            enter = slideInVertically(spring(1f, 400f)) { it } + fadeIn(),
            exit = slideOutVertically(spring(1f, 1500f)) { it } + fadeOut(),
        ) {
            // The second callback opens the queue but leaves showFullPlayer true. The player hides
            // only because its visibility also needs !showQueue.
            PlayerScreen(container, playerState, { showFullPlayer = false }, { showQueue = true })
        }
        AnimatedVisibility(visible = showQueue, enter = fadeIn(), exit = fadeOut()) {
            // Closing the queue clears only showQueue. If the full player was open underneath, it
            // becomes visible again.
            QueueScreen(container, playerState) { showQueue = false }
        }
    }

    // The value is copied into a local so the null check can smart-cast it for the dialog.
    val reason = paywallReason
    if (reason != null) {
        UnlockDialog(
            reason,
            publicConfig,
            unlockBusy,
            unlockError,
            { code ->
                scope.launch {
                    // The paywall closes only on success; on failure the server's message is shown
                    // and the dialog stays open.
                    redeemVipJob(code, container, unlockBusyState, unlockErrorState, sessionState, accountViewModel, collectionsViewModel, libraryViewModel, mutableStateOf(null))
                    // This reads unlockError after the redeem call returns. Whether the paywall
                    // closes depends only on what that call wrote into unlockErrorState.
                    if (unlockError == null) paywallReason = null
                }
            },
            {
                // Dismissing resets every paywall field at once, including the busy flag, so the
                // next lock event opens a clean dialog.
                unlockBusy = false
                paywallReason = null
                unlockError = null
            },
        )
    }

    val notification = notificationState.value
    if (notification != null) {
        val targetCollectionId = notification.targetCollectionId
        // A notification without a target collection gets a null callback, so no open-collection
        // action is given to the dialog.
        val onOpenCollection: ((Int) -> Unit)? = if (targetCollectionId == null) {
            null
        } else {
            { collectionId: Int ->
                dismissNotification(
                    scope,
                    dismissedNotificationIds,
                    notificationState,
                    collectionsViewModel,
                    container,
                    notification,
                )
                // The notification is dismissed before navigating, so the dialog is already
                // cleared when the collection screen appears.
                navigateToCollection(navController, collectionId)
            }
        }
        NotificationDialog(
            notification,
            onOpenCollection,
            {
                dismissNotification(
                    scope,
                    dismissedNotificationIds,
                    notificationState,
                    collectionsViewModel,
                    container,
                    notification,
                )
            },
        )
    }
}

/**
 * Closes a notification right away and records it as read in the background. The id is added to
 * the shared dismissed set before the dialog state is cleared.
 */
fun dismissNotification(
    scope: CoroutineScope,
    dismissedIds: MutableState<Set<Int>>,
    current: MutableState<NotificationDto?>,
    viewModel: CollectionsViewModel,
    container: AppDependencies,
    dto: NotificationDto,
) {
    dismissedIds.value = dismissedIds.value + dto.id
    current.value = null
    scope.launch {
        // A failed mark-read call is swallowed. The collections refresh still runs either way.
        runCatching { container.api.markNotificationRead(dto.id) }
        viewModel.refresh()
    }
}

fun navigateToCollection(navController: NavController, id: Int) {
    // launchSingleTop stops the same collection route from being pushed twice when it is already
    // on top.
    navController.navigate("collection/$id") { launchSingleTop = true }
}

/**
 * Draws one column per entry in tabs. Taps report only the route and leave navigation to the
 * caller. A tab shows as selected by exact route equality, so a null or non-tab route selects
 * none.
 */
@Composable
fun BottomTabBar(currentRoute: String?, onSelect: (String) -> Unit) {
    Card(
        Modifier.fillMaxWidth(),
        CircleShape,
        AppColors.navBar,
        18.dp,
        PaddingValues(8.dp, 6.dp, 8.dp, 6.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            tabs.forEach { tab ->
                val selected = tab.route == currentRoute
                Column(
                    Modifier.clickable { onSelect(tab.route) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(tab.icon, contentDescription = tab.label)
                    Text(tab.label, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}

/**
 * The session key is saveable, so it survives recreation. loggedIn starts from whether a non-blank
 * auth token is stored.
 */
@Composable
fun HomeRoot(container: AppDependencies, openPlayerRequest: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val updateManager = container.updateManager
    val updateState by updateManager.uiState.collectAsState()
    val sessionStore = container.preferences
    val token by sessionStore.tokenFlow.collectAsState()
    var sessionKey by rememberSaveable { mutableIntStateOf(0) }
    var loggedIn by remember { mutableStateOf(!sessionStore.authToken().isNullOrBlank()) }
    var sessionExpiredMessage by remember { mutableStateOf<String?>(null) }

    // Each expiry event replaces the message, so only the latest one is shown.
    LaunchedEffect(container.sessionExpiredEvents) {
        container.sessionExpiredEvents.collect { sessionExpiredMessage = it }
    }
    // Because the token is a key, the update check runs again on every login and logout as well as
    // at first composition.
    LaunchedEffect(updateManager, token) {
        container.updateManager.checkForUpdate()
    }
    DisposableEffect(lifecycleOwner, updateManager) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                container.updateManager.onAppResumed()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(modifier.fillMaxSize().background(AppColors.background)) {
        if (!loggedIn) {
            // Changing sessionKey rebuilds this subtree and changes the view model key. For
            // example, a logout at key 0 moves to 1, so the login form gets a new "auth_1" view
            // model and the next HomeContent uses "discover_1" and its siblings instead of the old
            // instances.
            key(sessionKey) {
                val loginViewModel: LoginViewModel = viewModel(
                    key = "auth_$sessionKey",
                    factory = LoginViewModel.factory(
                        api = container.api,
                        sessionStore = sessionStore,
                        okHttpClient = container.httpClient,
                    ),
                )
                LoginForm(loginViewModel, { loggedIn = true }, null)
            }
        } else {
            key(sessionKey) {
                HomeContent(container, sessionKey, openPlayerRequest) {
                    // Preferences and playback are cleared before loggedIn flips and the key is
                    // bumped, so the login form composes with no stored session.
                    container.preferences.clear()
                    container.playbackController.clearPlayback()
                    loggedIn = false
                    sessionKey++
                }
            }
        }

        val expiredMessage = sessionExpiredMessage
        if (expiredMessage != null) {
            SessionExpiredDialog(
                expiredMessage,
                {
                    // The message is cleared first so the dialog closes. The stored session is
                    // then wiped and the key is bumped, just as on logout.
                    sessionExpiredMessage = null
                    container.preferences.clear()
                    loggedIn = false
                    sessionKey++
                },
            )
        }

        // The update dialog stays on screen for as long as the manager reports an available
        // release. Dismissing it is left to the manager's state.
        val latestRelease = updateState.availableRelease
        if (latestRelease != null) {
            UpdateDialog(
                latestRelease,
                updateState.downloadProgress,
                updateState.isDownloading,
                updateState.errorMessage,
                { container.updateManager.startUpdate(context) },
                { container.updateManager.dismiss() },
            )
        }
    }
}

/**
 * Reloads the account, the discover collections and the library after a purchase changes access.
 * The playlist reload runs in the library view model's own scope, so it does not depend on the
 * caller's scope.
 */
fun refreshAfterUnlock(
    accountViewModel: AccountViewModel,
    collectionsViewModel: CollectionsViewModel,
    libraryViewModel: LibraryViewModel,
) {
    accountViewModel.refreshSession()
    collectionsViewModel.refresh()
    libraryViewModel.viewModelScope.launch { libraryViewModel.loadPlaylists() }
    // This reads the library state as it is right now, so the open playlist detail is reloaded
    // only if one is showing at the moment of the call.
    libraryViewModel.uiState.value.activePlaylistDetail?.let { libraryViewModel.loadPlaylistDetail(it.id) }
}

fun playFromHistory(container: AppDependencies, item: PlayHistoryItemDto) {
    // A track that was played to (almost) the end starts again from the beginning.
    val startMs = if (item.durationSec > 0 && item.positionSec >= item.durationSec - 2) {
        0L
    } else {
        (item.positionSec * 1000).toLong().coerceAtLeast(0L)
    }
    // The queue is replaced with this single track at index 0. A missing or non-finite replay gain
    // becomes 0, and the track counts as free only when accessMode is exactly "free".
    container.playbackController.loadTracks(
        tracks = listOf(
            PlaybackTrack(
                id = item.trackId,
                collectionId = item.collectionId,
                collectionTitle = item.collectionTitle,
                title = item.trackTitle,
                durationSec = item.durationSec,
                replayGainDb = item.replayGainDb?.takeIf { it.isFinite() } ?: 0.0f,
                accessMode = item.accessMode,
                previewSeconds = item.previewSeconds,
                isFree = item.accessMode == "free",
            ),
        ),
        startIndex = 0,
        startPositionMs = startMs,
    )
}

/** The compiled-form names of the home shell's composables, as the activity's content calls them. */
object HomeScreen {
    /** [HomeRoot] with the given composer. */
    @JvmStatic
    fun HomeRoot(container: AppDependencies, openPlayerRequest: Int, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier before the composable is called.
        val body: @Composable () -> Unit = { HomeRoot(container, openPlayerRequest, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
