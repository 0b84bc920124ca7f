/*
 * Reloads the first page of collections while tags, play history and notifications load
 * concurrently, then writes one combined uiState update. The update is skipped if
 * viewModel.requestCounter no longer equals requestId. Only a collections failure sets
 * errorMessage; a failed side request keeps its field's previous value.
 */
package app.content

import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.update

internal class RefreshStarter(private val viewModel: CollectionsViewModel, private val requestId: Long) {
    suspend operator fun invoke() {
        // Also clears isLoadingMore, since a refresh replaces the paged list.
        viewModel.uiState.update { it.copy(isLoading = true, isLoadingMore = false, errorMessage = null) }

        // supervisorScope keeps one failing child from cancelling the other requests or this
        // scope.
        supervisorScope {
            val deferredTags = async { runCatching { viewModel.api.getTags() } }
            val deferredResume = async { runCatching { viewModel.api.getPlayHistory() } }
            val deferredNotifications = async { runCatching { viewModel.api.getNotifications() } }
            // Not wrapped in runCatching; its failure surfaces at await and is caught there.
            val deferredCollections = async {
                // Filters come from the current state rather than being passed in.
                val stateSnapshot = viewModel.uiState.value
                viewModel.requestCollections(
                    page = 1,
                    selectedTagIds = stateSnapshot.selectedTagIds,
                    query = stateSnapshot.query,
                    freeOnly = stateSnapshot.freeOnly,
                )
            }

            val tagsResult = deferredTags.await()
            val resumeResult = deferredResume.await()
            val notificationsResult = deferredNotifications.await()
            val collectionsResult = runCatching { deferredCollections.await() }

            // A newer request has started; drop these results
            if (viewModel.requestCounter.get() != requestId) {
                return@supervisorScope
            }

            val tagsResponse = tagsResult.getOrNull()
            // A failed history call keeps the old resume item, while a successful call with no
            // items sets it to null.
            val resumePlaceholder = resumeResult.isFailure
            val resumeItem = resumeResult.getOrNull()?.items?.firstOrNull()
            val unreadCount = notificationsResult.getOrNull()?.unreadCount

            collectionsResult.fold(
                onSuccess = { response ->
                    viewModel.uiState.update {
                        // hasMore counts only this first page: 20 items with total 45 gives true;
                        // 20 with total 20 gives false.
                        it.copy(
                            tags = tagsResponse?.items ?: it.tags,
                            collections = response.items,
                            total = response.total,
                            page = response.page,
                            hasMore = response.items.size > 0 && response.items.size < response.total,
                            isLoading = false,
                            isLoadingMore = false,
                            resumeItem = if (resumePlaceholder) it.resumeItem else resumeItem,
                            unreadNotifications = unreadCount ?: it.unreadNotifications,
                            errorMessage = null,
                        )
                    }
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    val message = throwable.parseApiError().message
                    viewModel.uiState.update {
                        // On failure, collections, total, page and hasMore keep their previous
                        // values; only the side data and the error change.
                        it.copy(
                            tags = tagsResponse?.items ?: it.tags,
                            isLoading = false,
                            isLoadingMore = false,
                            resumeItem = if (resumePlaceholder) it.resumeItem else resumeItem,
                            unreadNotifications = unreadCount ?: it.unreadNotifications,
                            errorMessage = message,
                        )
                    }
                },
            )
        }
    }
}
