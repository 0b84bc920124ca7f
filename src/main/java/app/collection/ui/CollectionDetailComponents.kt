/*
 * Builds the collection detail screen in Compose, along with the header, bottom sheets and
 * per-track widgets it uses. CollectionDetailScreen reads CollectionViewModel.uiState and
 * PlayerController.state as Compose state. It shows a spinner, an error card or a lazy track list,
 * and sends user actions back as view-model calls. The selected track is one MutableState, shared
 * with the list builder and with this screen's TrackActionSheet, which is shown while that state
 * is non-null. Sheet callbacks set it back to null to close the sheet. The track-level composables
 * turn the vault download status strings "ready", "queued", "downloading" and "failed" into icons
 * and chips.
 */
@file:JvmName("CollectionDetailComponents")

package app.collection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.StatusChip
import app.ui.components.SurfaceCard
import app.ui.theme.AccentColor
import app.ui.theme.AccentSoft
import app.ui.theme.BorderColor
import app.ui.theme.ErrorColor
import app.ui.theme.ErrorSoft
import app.ui.theme.ScreenBackground
import app.ui.theme.SheetSurface
import app.ui.theme.SuccessColor
import app.ui.theme.SuccessSoft
import app.ui.theme.TextPrimary
import app.ui.theme.TrackCardColor
import app.ui.theme.VipColor
import app.ui.theme.VipSoft
import app.ui.theme.drawScreenBackdrop
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.data.remote.PlaylistDto
import okhttp3.OkHttpClient

@JvmField val feedbackOptions = listOf("音频杂音/损坏", "音轨顺序不对", "求补档/推荐UP", "体验建议")

/**
 * Hosts TrackActionSheetContent in a full-height modal sheet and passes every callback through
 * unchanged. The sheet has no visibility flag of its own, so it stays open until the caller stops
 * composing it, normally from onDismiss or from the action callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrackActionSheet(
    track: TrackDto,
    options: List<PlaylistDto>,
    optionsLoading: Boolean,
    actionPending: Boolean,
    onSelectOption: (PlaylistDto) -> Unit,
    onSubmitText: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded the sheet opens fully expanded and never rests half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The MutableState itself is passed down so the content can both read and write the draft. The
    // caller removes this sheet from composition after each action or dismissal, so every new
    // opening starts with empty text.
    val inputText = rememberSaveable { mutableStateOf("") }

    // The scrim darkens the screen behind the sheet to 68% black, and the default drag handle lets
    // the user swipe the sheet away, which ends up in onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = SheetSurface,
        contentColor = TextPrimary,
        scrimColor = Color.Black.copy(alpha = 0.68f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        TrackActionSheetContent(
            track = track,
            optionsLoading = optionsLoading,
            options = options,
            actionPending = actionPending,
            inputText = inputText,
            onSubmitText = onSubmitText,
            onSelectOption = onSelectOption,
        )
    }
}

/**
 * Loads the collection for collectionId and picks one of three bodies from the view-model state.
 * It also owns the snackbar and the two sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("CollectionDetailScreen")
fun CollectionDetailScreen(
    collectionId: Int,
    viewModel: CollectionViewModel,
    playerController: PlayerController,
    isVip: Boolean,
    onBack: () -> Unit,
    onRequireVip: (String) -> Unit,
    artworkBaseUrl: String,
    artworkLoader: OkHttpClient,
    bottomReserve: Dp,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected as Compose state, so each emission recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val playbackState by playerController.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The feedback flag is saveable and survives recreation, but the selected track uses plain
    // remember, so it resets to null and any open track sheet closes.
    var showFeedback by rememberSaveable { mutableStateOf(false) }
    // The state object is kept so it can be handed to collectionDetailItems, while the delegate
    // below reads and writes the same value here.
    val trackSheetState = remember { mutableStateOf<TrackDto?>(null) }
    var selectedTrack by trackSheetState

    // Keyed on collectionId, so the load runs once per id and not on every recomposition.
    LaunchedEffect(collectionId) {
        viewModel.loadCollection(collectionId)
    }

    // showSnackbar suspends until the snackbar goes away, and only then is the message consumed.
    // If a different message arrives first, the effect restarts and the earlier one is never
    // consumed.
    LaunchedEffect(state.transientMessage) {
        state.transientMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.consumeSnackbarMessage()
        }
    }

    // A local copy lets the null checks below smart-cast detail.
    val detail = state.detail

    // The solid background is painted first, then a full-size box draws the backdrop over it and
    // under the column.
    Box(modifier = Modifier.fillMaxSize().background(ScreenBackground, RectangleShape)) {
        Box(modifier = Modifier.fillMaxSize().drawBehind { drawScreenBackdrop() })

        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            val title = detail?.title ?: "合集详情"

            CollectionHeader(
                title = title,
                isFavorited = state.isCollectionFavorited,
                hasDetail = detail != null,
                onBack = onBack,
                onToggleFavorite = viewModel::toggleFavoriteCollection,
                onOpenFeedback = {
                    viewModel.resetFeedbackStatus()
                    showFeedback = true
                },
            )

            // The spinner and the error card appear only while detail is null, so a reload keeps
            // an already loaded list on screen. If nothing is loading, there is no error and there
            // is no detail, the body stays empty.
            when {
                state.isLoading && detail == null -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = AccentColor,
                            strokeWidth = 2.5.dp,
                        )
                    }
                }

                state.errorMessage != null && detail == null -> {
                    Box(modifier = Modifier.fillMaxSize().padding(20.dp), contentAlignment = Alignment.Center) {
                        SurfaceCard(
                            color = ErrorColor.copy(alpha = 0.35f),
                            contentPadding = PaddingValues(24.dp),
                        ) {
                            // Collects uiState again for the error content and calls the result
                            // with the card's receiver scope.
                            LoadFailedContent(viewModel.uiState.collectAsState(), collectionId, viewModel)(this)
                        }
                    }
                }

                detail != null -> {
                    // A collection counts as fully cached only if it has playable tracks and all of them are stored locally
                    val allCached = remember(detail.tracks, state.vaultDownloads) {
                        val readyTracks = detail.tracks.filter { it.transcodeStatus == "ready" }
                        readyTracks.isNotEmpty() &&
                            readyTracks.all { state.vaultDownloads[it.id]?.status == "ready" }
                    }

                    // The bottom padding equals bottomReserve, so the last rows can scroll clear
                    // of whatever occupies that space.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = bottomReserve),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        collectionDetailItems(
                            detail = detail,
                            isVip = isVip,
                            allCached = allCached,
                            artworkBaseUrl = artworkBaseUrl,
                            artworkLoader = artworkLoader,
                            viewModel = viewModel,
                            onRequireVip = onRequireVip,
                            playerController = playerController,
                            playbackState = playbackState,
                            state = state,
                            selectedTrack = trackSheetState,
                        )
                    }
                }
            }
        }

        // Pinned to the bottom and raised by bottomReserve, the same amount the list reserves.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
                .padding(bottom = bottomReserve),
            snackbar = { Snackbar(it) },
        )
    }

    // The lambdas below capture this local copy, so each action applies to the track that opened
    // the sheet even after selectedTrack is cleared.
    val track = selectedTrack
    if (track != null) {
        // Each action closes the sheet by clearing selectedTrack right after calling the view
        // model. The option callback forwards only the playlist's name.
        TrackActionSheet(
            track = track,
            options = state.playlists,
            optionsLoading = state.isLoadingPlaylists,
            actionPending = state.isMutatingPlaylist,
            onSelectOption = {
                viewModel.applyTrackOption(track, it.name)
                selectedTrack = null
            },
            onSubmitText = {
                viewModel.submitTrackText(track, it)
                selectedTrack = null
            },
            onDismiss = { selectedTrack = null },
        )
    }

    // Feedback status is reset both when the sheet opens and when it closes, so a new session
    // never shows an old error or success message.
    if (showFeedback) {
        CollectionFeedbackSheet(
            title = detail?.title ?: "",
            isSubmitting = state.isSubmittingFeedback,
            errorMessage = state.feedbackErrorMessage,
            successMessage = state.feedbackSuccessMessage,
            onSubmit = { type, content -> viewModel.submitFeedback(type, content) },
            onDismiss = {
                showFeedback = false
                viewModel.resetFeedbackStatus()
            },
        )
    }
}

/**
 * Shows a back button, a one-line title that ends in an ellipsis, a favourite toggle and a rounded
 * feedback button. The favourite and feedback controls are disabled until hasDetail is true.
 */
@Composable
fun CollectionHeader(
    title: String,
    isFavorited: Boolean,
    hasDetail: Boolean,
    onBack: () -> Unit,
    onToggleFavorite: () -> Unit,
    onOpenFeedback: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge,
        )
        // The icon shows a filled heart when favourited and an outline otherwise. The button
        // itself only forwards the tap.
        IconButton(onClick = onToggleFavorite, enabled = hasDetail) {
            Icon(
                if (isFavorited) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = null,
            )
        }
        // The modifier chain sets the click handler, rounded shape, surface fill, border and inner
        // padding of this pill-shaped button.
        Row(
            modifier = Modifier
                .clickable(enabled = hasDetail, onClick = onOpenFeedback)
                .clip(CircleShape)
                .background(SheetSurface, CircleShape)
                .border(1.dp, BorderColor, CircleShape)
                .padding(horizontal = 12.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Outlined.Feedback,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = AccentColor,
            )
            Text("反馈", color = TextPrimary, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * Wraps FeedbackSheetContent in a modal sheet that cannot be closed while isSubmitting is true. It
 * also owns the selected feedback type, the draft text and the trimmed length check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionFeedbackSheet(
    title: String,
    isSubmitting: Boolean,
    errorMessage: String?,
    successMessage: String?,
    onSubmit: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberModalBottomSheetState keeps the confirmValueChange lambda from its first
    // composition, so the lambda reads this updated state to see the current submitting flag.
    val submitting by rememberUpdatedState(isSubmitting)
    // The sheet must not be hidden while a submission is in flight
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !submitting },
    )
    // Defaults to the first chip label, so chipLabels must not be empty or first() throws.
    val selectedOption = rememberSaveable { mutableStateOf(CollectionComponents.chipLabels.first()) }
    val feedbackText = rememberSaveable { mutableStateOf("") }

    // Clears the draft whenever a new non-null success message arrives. The selected type is kept.
    LaunchedEffect(successMessage) {
        if (successMessage != null) {
            feedbackText.value = ""
        }
    }

    // The count excludes leading and trailing whitespace, so "  abc  " counts as 3. Only more than
    // 500 trimmed characters sets isTooLong; exactly 500 is allowed.
    val length = feedbackText.value.trim().length
    val isTooLong = length > 500

    ModalBottomSheet(
        onDismissRequest = { if (!isSubmitting) onDismiss() },
        sheetState = sheetState,
        containerColor = SheetSurface,
        contentColor = TextPrimary,
        scrimColor = Color.Black.copy(alpha = 0.68f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = !isSubmitting),
    ) {
        FeedbackSheetContent(
            collectionName = title,
            isSubmittingFeedback = isSubmitting,
            isOverLimit = isTooLong,
            feedbackText = feedbackText,
            onSubmit = onSubmit,
            feedbackType = selectedOption,
            feedbackErrorMessage = errorMessage,
            feedbackSuccessMessage = successMessage,
            charCount = length,
        )
    }
}

/**
 * Places CollectionInfoContent inside a SurfaceCard with 20dp padding and passes every argument
 * through.
 */
@Composable
fun CollectionInfoCard(
    detail: CollectionDetailDto,
    isVip: Boolean,
    allCached: Boolean,
    artworkBaseUrl: String,
    artworkLoader: OkHttpClient,
    onPlayAll: () -> Unit,
    onCacheAll: () -> Unit,
) {
    SurfaceCard(contentPadding = PaddingValues(20.dp)) {
        CollectionInfoContent(
            detail = detail,
            artworkBaseUrl = artworkBaseUrl,
            artworkLoader = artworkLoader,
            onPlayAll = onPlayAll,
            allCached = allCached,
            isVip = isVip,
            onCacheAll = onCacheAll,
        )
    }
}

/**
 * Picks the download control from the vault entry's status. A null entry or an unknown status
 * falls through to the download button.
 */
@Composable
fun TrackDownloadButton(
    locked: Boolean,
    downloadState: VaultTrackEntity?,
    isVip: Boolean,
    onClick: () -> Unit,
) {
    when (downloadState?.status) {
        "ready" -> {
            // A cached track shows a fixed check mark with no click action.
            Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = "已缓存",
                    modifier = Modifier.size(19.dp),
                    tint = SuccessColor,
                )
            }
        }

        "queued", "downloading" -> {
            // Queued and downloading tracks both show the same indeterminate spinner, with no way
            // to cancel.
            Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = AccentColor,
                    strokeWidth = 2.dp,
                )
            }
        }

        else -> {
            // Members can always tap this button. For non-members it is disabled on locked tracks,
            // which then show a lock icon instead of the download icon.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(34.dp),
                enabled = isVip || !locked,
            ) {
                Icon(
                    if (locked) Icons.Outlined.Lock else Icons.Outlined.Download,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Draws one track as a card that plays the track when tapped and is tinted with the accent colour
 * while it is the current track. The rest of the row's content is delegated to TrackCard.
 */
@Composable
fun TrackRow(
    trackNumber: Int,
    track: TrackDto,
    isFree: Boolean,
    isLocked: Boolean,
    isCurrent: Boolean,
    isPlaying: Boolean,
    isFavorited: Boolean,
    vaultTrack: VaultTrackEntity?,
    onPlay: () -> Unit,
    onToggleFavorite: () -> Unit,
    onAddToPlaylist: () -> Unit,
    onCache: () -> Unit,
) {
    SurfaceCard(
        color = if (isCurrent) AccentColor.copy(alpha = 0.45f) else TrackCardColor,
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
        onClick = onPlay,
    ) {
        // The arguments are positional, so their order must match TrackCard's parameter list
        // exactly.
        TrackCard(onToggleFavorite, onAddToPlaylist, isLocked, vaultTrack, track, onCache, isCurrent, isPlaying, trackNumber, isFree, isFavorited)
    }
}

/**
 * Chooses one status chip for a track. Download states come first, and only a track with no
 * matching download state shows a free, preview or member chip.
 */
@Composable
fun TrackStatusLabel(
    track: TrackDto,
    isFree: Boolean,
    downloadState: VaultTrackEntity?,
) {
    when {
        downloadState?.status == "downloading" -> {
            // Example: 3,000,000 of 4,000,000 bytes gives 75. The result is capped at 99, so 100%
            // is only ever shown as the cached chip. A file size of 0 shows 0 instead of dividing
            // by zero.
            val percent = if (track.fileSizeBytes > 0L) {
                ((downloadState?.downloadedBytes ?: 0L) * 100L / track.fileSizeBytes).toInt().coerceIn(0, 99)
            } else {
                0
            }
            StatusChip("下载中 $percent%", AccentColor, AccentSoft)
        }

        downloadState?.status == "queued" -> StatusChip("等待缓存", AccentColor, AccentSoft)

        // The cached and failed chips take priority over the free and access chips further down.
        downloadState?.status == "ready" -> StatusChip("已缓存", SuccessColor, SuccessSoft)

        downloadState?.status == "failed" -> StatusChip("缓存失败", ErrorColor, ErrorSoft)

        // A track is treated as free when either track.isFree or isFree is true. A non-free track
        // with an unrecognised accessMode shows no chip.
        !track.isFree && !isFree -> {
            when (track.accessMode) {
                "preview" -> StatusChip("试听", AccentColor, AccentSoft)
                "locked" -> StatusChip("会员", VipColor, VipSoft)
                else -> {}
            }
        }

        else -> StatusChip("免费", SuccessColor, SuccessSoft)
    }
}
