/*
 * Builds the collection header for a lazy list. It creates the play-all and offline-cache
 * callbacks and passes them to CollectionInfoCard, along with the collection's data and membership
 * flags. Both callbacks are remembered, so the card gets the same instances across recompositions
 * as long as their keys stay equal.
 */
package app.collection.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.player.PlayerController
import okhttp3.OkHttpClient
import app.auth.MultiActionLambda

/**
 * Header item for the collection list. It wires the play and offline-cache callbacks into
 * CollectionInfoCard.
 */
class CollectionDetailItem(
    private val detail: CollectionDetailDto,
    private val isVip: Boolean,
    private val allCached: Boolean,
    private val artworkBaseUrl: String,
    private val artworkLoader: OkHttpClient,
    private val viewModel: CollectionViewModel,
    private val notifier: (String) -> Unit,
    private val player: PlayerController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The keys keep one play-all instance across recompositions until one of its inputs
        // changes.
        val playAction = remember(detail, viewModel, notifier, player) {
            MultiActionLambda(detail, viewModel, notifier, player, 2)
        }
        // Keyed only on membership, notifier and view model. The cache action reads the current
        // detail from the view model when tapped, so it does not need rebuilding when the detail
        // changes.
        val cacheAction = remember(isVip, notifier, viewModel) {
            OfflineCacheAction(
                isMember = isVip,
                notifier = notifier,
                viewModel = viewModel,
            )
        }
        CollectionInfoCard(
            detail = detail,
            isVip = isVip,
            allCached = allCached,
            artworkBaseUrl = artworkBaseUrl,
            artworkLoader = artworkLoader,
            onPlayAll = playAction,
            onCacheAll = cacheAction,
        )
    }
}
