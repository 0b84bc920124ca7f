/*
 * Fills a lazy list for one collection: a header item keyed "info", a heading keyed
 * "tracks_header", and then one item per track, keyed by track id. The two composable wrappers at
 * the end run CollectionDetailLambda in its header form and in its sheet form. Each runs at once
 * with the current composer and mask 0.
 */
package app.collection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState
import okhttp3.OkHttpClient

/**
 * The collection detail list: the header card (CollectionDetailItem), the track-list heading, then
 * one row per track.
 */
fun LazyListScope.collectionDetailItems(
    detail: CollectionDetailDto,
    isVip: Boolean,
    allCached: Boolean,
    artworkBaseUrl: String,
    artworkLoader: OkHttpClient,
    viewModel: CollectionViewModel,
    onRequireVip: (String) -> Unit,
    playerController: PlayerController,
    playbackState: PlayerUiState,
    state: CollectionDetailUiState,
    selectedTrack: MutableState<TrackDto?>,
) {
    // The item classes are called directly: their composable invoke is not reachable through the
    // function interface.
    item(key = "info") { CollectionDetailItem(detail, isVip, allCached, artworkBaseUrl, artworkLoader, viewModel, onRequireVip, playerController)(this) }
    item(key = "tracks_header") { CollectionInfoContent(detail)(this) }
    // Lazy lists require unique keys, so each track id may appear only once in detail.tracks; in
    // return, a row keeps its item state when the tracks are reordered.
    items(detail.tracks.size, key = { detail.tracks[it].id }) { index ->
        // TrackRowContentLambda reads the player and detail states through holders.
        val playerState = remember { mutableStateOf<Any?>(null) }.apply { value = playbackState }
        // apply runs on every composition, so each remembered holder stays the same object while
        // its value is always the newest state.
        val detailState = remember { mutableStateOf<Any?>(null) }.apply { value = state }
        // The row takes MutableState<Any?>, so selectedTrack is cast to that type; the cast passes
        // the same holder, not a copy.
        @Suppress("UNCHECKED_CAST")
        TrackRowContentLambda(
            detail.tracks, detail, isVip, onRequireVip, viewModel, playerController, playerState, detailState,
            selectedTrack as MutableState<Any?>,
        )(this, index, currentComposer, 0)
    }
}

/** The header card's content: CollectionDetailLambda in its header form. */
@Composable
fun ColumnScope.CollectionInfoContent(
    detail: CollectionDetailDto,
    artworkBaseUrl: String,
    artworkLoader: OkHttpClient,
    onPlayAll: () -> Unit,
    allCached: Boolean,
    isVip: Boolean,
    onCacheAll: () -> Unit,
) = CollectionDetailLambda(detail, artworkBaseUrl, artworkLoader, onPlayAll, allCached, isVip, onCacheAll)(this, currentComposer, 0)

/** The track sheet's content: CollectionDetailLambda in its add-to-playlist form. */
@Composable
fun ColumnScope.TrackActionSheetContent(
    track: TrackDto,
    optionsLoading: Boolean,
    options: List<PlaylistDto>,
    actionPending: Boolean,
    inputText: MutableState<String>,
    onSubmitText: (String) -> Unit,
    onSelectOption: (PlaylistDto) -> Unit,
) = CollectionDetailLambda(track, optionsLoading, options, actionPending, inputText, onSubmitText, onSelectOption)(this, currentComposer, 0)
