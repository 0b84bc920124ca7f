/*
 * Loads one further page of collections using the filters captured in a DiscoverUiState and merges
 * it into viewModel.uiState. The result is dropped if viewModel.requestCounter has moved past the
 * requestId given at construction. Cancellation is rethrown; any other failure becomes
 * errorMessage.
 */
package app.content

import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class CollectionsPageLoader(private val viewModel: CollectionsViewModel, private val page: Int, private val filterState: DiscoverUiState, private val requestId: Long) {
    suspend operator fun invoke() {
        // Marks paging as in progress and clears any earlier error before the network call.
        viewModel.uiState.update { it.copy(isLoadingMore = true, errorMessage = null) }

        runCatching {
            val response = viewModel.requestCollections(
                page = page,
                selectedTagIds = filterState.selectedTagIds,
                query = filterState.query,
                freeOnly = filterState.freeOnly,
            )
            // A newer request has started; drop this page
            if (viewModel.requestCounter.get() != requestId) return

            viewModel.uiState.update {
                // Keeps the first item for each id, so an item repeated across pages appears once,
                // in its earlier position.
                val merged = (it.collections + response.items).distinctBy { item: CollectionSummaryDto -> item.id }
                // hasMore example: total 45, 20 shown and 20 new distinct items gives merged 40 <
                // 45, so true; an empty page gives false even if merged is below total.
                it.copy(
                    collections = merged,
                    total = response.total,
                    page = response.page,
                    hasMore = response.items.size > 0 && merged.size < response.total,
                    isLoadingMore = false,
                    errorMessage = null,
                )
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // A stale request's failure is also dropped, leaving the state to the newer request.
            if (viewModel.requestCounter.get() != requestId) return
            viewModel.uiState.update {
                it.copy(isLoadingMore = false, errorMessage = throwable.parseApiError().message)
            }
        }
    }
}
