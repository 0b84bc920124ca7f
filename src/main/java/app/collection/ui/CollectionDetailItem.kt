package app.collection.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.player.PlayerController as PlaybackController
import helpers.ComposeHelpers
import app.auth.MultiActionLambda as PlayAction

/**
 * Header item for the collection list. It wires the play and offline-cache callbacks into
 * CollectionHeader.
 */
class CollectionDetailItem(
    private val detail: CollectionDetailDto,
    private val isMember: Boolean,
    private val isOffline: Boolean,
    private val title: String,
    private val repository: ComposeHelpers,
    private val viewModel: LibraryViewModel,
    private val notifier: (String) -> Unit,
    private val player: PlaybackController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The keys keep one PlayAction instance across recompositions until one of its inputs
        // changes.
        val playAction = remember(detail, viewModel, notifier, player) {
            PlayAction(detail, viewModel, notifier, player, 2)
        }
        // detail is not a key because OfflineCacheAction reads viewModel.uiState at click time,
        // not at composition.
        val cacheAction = remember(isMember, notifier, viewModel) {
            OfflineCacheAction(
                isMember = isMember,
                notifier = notifier,
                viewModel = viewModel,
            )
        }
        CollectionHeader(
            detail = detail,
            isMember = isMember,
            isOffline = isOffline,
            title = title,
            repository = repository,
            onPlay = playAction,
            onOfflineCache = cacheAction,
        )
    }
}
