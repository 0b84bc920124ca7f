/*
 * Holds the state of a paged, filterable collection list, plus home badges, in one StateFlow of
 * DiscoverUiState. Changing the query, tags or free-only flag updates the state and restarts the
 * first-page load, and loadNextPage appends later pages. Each list request takes a number from
 * requestCounter. Every write of list results or errors first checks that this number is still
 * current, so a response from a superseded request is discarded. runHomeLoad separately fills the
 * resume item and unread count, and requestCollections is the one place that turns filter state
 * into API arguments.
 */
package app.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectionsViewModel(
    internal val api: NocturneApi,
) : ViewModel() {
    private val _uiState = MutableStateFlow(DiscoverUiState())
    /**
     * Exposes the same flow instance as _uiState, so collectors see every update made here.
     */
    @JvmField val uiState: MutableStateFlow<DiscoverUiState> = _uiState

    // Bumped for every new list request; results of older requests are dropped.
    internal val requestCounter = AtomicLong(0L)
    /**
     * These job handles let a newer action cancel older work; searchJob holds the pending search
     * restart started by setSearchQuery.
     */
    @JvmField internal var searchJob: Job? = null
    internal var pageJob: Job? = null
    internal var refreshJob: Job? = null

    /**
     * Setting the query it already has returns early, so there is no counter bump and no reload.
     * Otherwise the new id marks any in-flight list or page request as stale before the search job
     * starts.
     */
    fun setSearchQuery(q: String) {
        if (_uiState.value.query == q) return
        _uiState.update { it.copy(query = q) }
        searchJob?.cancel()
        pageJob?.cancel()
        val requestId = requestCounter.incrementAndGet()
        searchJob = viewModelScope.launch { DelayedRefresh(this@CollectionsViewModel, requestId)() }
    }

    /**
     * Toggles membership: with {1,3}, toggling 3 leaves {1} and toggling 4 gives {1,3,4}. A
     * pending search restart is cancelled because reload below starts a fresh first-page load with
     * the new tags and the current query.
     */
    fun toggleTag(tagId: Int) {
        searchJob?.cancel()
        _uiState.update {
            val nextTags = if (it.selectedTagIds.contains(tagId)) {
                it.selectedTagIds - tagId
            } else {
                it.selectedTagIds + tagId
            }
            it.copy(selectedTagIds = nextTags)
        }
        reload()
    }

    /**
     * Returns the reload job so callers can wait for the first page under the new filter.
     */
    fun setFreeOnly(freeOnly: Boolean): Job {
        searchJob?.cancel()
        _uiState.update { it.copy(freeOnly = freeOnly) }
        return reload()
    }

    fun clearTags(): Job {
        searchJob?.cancel()
        _uiState.update { it.copy(selectedTagIds = emptySet()) }
        return reload()
    }

    /**
     * Cancels all three job kinds and bumps the counter so no older request can write after this
     * one; the job is stored in pageJob so a later reload or refresh cancels it.
     */
    fun refresh(): Job {
        searchJob?.cancel()
        pageJob?.cancel()
        refreshJob?.cancel()

        val requestId = requestCounter.incrementAndGet()
        val job = viewModelScope.launch {
            RefreshStarter(this@CollectionsViewModel, requestId)()
        }
        pageJob = job
        return job
    }

    /**
     * Skips while a first-page or next-page load is running, or when the last response showed no
     * more items.
     */
    fun loadNextPage() {
        val state = _uiState.value
        if (state.isLoading || state.isLoadingMore || !state.hasMore) return
        val nextPage = state.page + 1
        // Reads the counter rather than bumping it, because a next page belongs to the current
        // request; any later filter change or reload makes this page stale.
        val requestId = requestCounter.get()
        pageJob = viewModelScope.launch {
            if (requestCounter.get() != requestId) return@launch
            _uiState.update { it.copy(isLoadingMore = true) }
            runCatching {
                requestCollections(
                    page = nextPage,
                    selectedTagIds = state.selectedTagIds,
                    query = state.query,
                    freeOnly = state.freeOnly
                )
            }.onSuccess { response ->
                if (requestCounter.get() != requestId) return@onSuccess
                _uiState.update {
                    // hasMore compares the merged size with total: with 20 shown, 20 new and a
                    // total of 45, 40 < 45 keeps paging; after 5 more, 45 is not below 45, so
                    // paging stops. An empty page also stops paging.
                    val collections = it.collections + response.items
                    it.copy(
                        collections = collections,
                        total = response.total,
                        page = response.page,
                        hasMore = response.items.isNotEmpty() && collections.size < response.total,
                        errorMessage = null,
                        isLoadingMore = false
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // Cancellation is rethrown above so a cancelled page load is not shown as an
                // error; failures of stale requests are ignored as well.
                if (requestCounter.get() != requestId) return@onFailure
                _uiState.update { it.copy(isLoadingMore = false, errorMessage = parseApiError(error).message) }
            }
        }
    }

    /**
     * Cancels the stored page job first, so loads started from here do not overlap; the new id
     * also invalidates results of anything still finishing.
     */
    fun reload(): Job {
        pageJob?.cancel()
        val requestId = requestCounter.incrementAndGet()
        val job = viewModelScope.launch { fetchPage(requestId) }
        pageJob = job
        return job
    }

    /**
     * The early returns inside runCatching leave fetchPage itself, because runCatching is inline.
     * Filters are read from the state when the call runs, not when it was scheduled.
     */
    internal suspend fun fetchPage(requestId: Long) {
        runCatching {
            if (requestCounter.get() != requestId) return

            val current = _uiState.value
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isLoadingMore = false,
                    errorMessage = null
                )
            }
            val response = requestCollections(
                page = 1,
                selectedTagIds = current.selectedTagIds,
                query = current.query,
                freeOnly = current.freeOnly
            )
            if (requestCounter.get() != requestId) return

            // Page one sets hasMore from its own size: 20 items with a total of 45 gives true, and
            // 12 items with a total of 12 gives false.
            val hasMore = response.items.isNotEmpty() && response.items.size < response.total
            _uiState.update {
                it.copy(
                    collections = response.items,
                    total = response.total,
                    page = response.page,
                    hasMore = hasMore,
                    isLoading = false,
                    isLoadingMore = false,
                    errorMessage = null
                )
            }
        }.onFailure {
            // Rethrowing passes cancellation on to the coroutine instead of writing an error
            // message.
            if (it is CancellationException) throw it
            if (requestCounter.get() != requestId) return@onFailure
            val error = parseApiError(it)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    errorMessage = error.message
                )
            }
        }
    }

    // Loads play history and notifications in parallel; a failed history request keeps the current resume item.
    internal suspend fun runHomeLoad() {
        // Both requests run concurrently inside coroutineScope, and each is wrapped in runCatching
        // so a failure in one does not cancel the other.
        coroutineScope {
            val resumeJob = async { runCatching { api.getPlayHistory() } }
            val unreadJob = async { runCatching { api.getNotifications() } }
            val resume = resumeJob.await()
            val unread = unreadJob.await()

            _uiState.update { current ->
                current.copy(
                    resumeItem = if (resume.isFailure) {
                        current.resumeItem
                    } else {
                        // A successful history with no items clears resumeItem to null; the unread
                        // count below falls back to the current value when the call fails or
                        // returns null.
                        resume.getOrNull()?.items?.firstOrNull()
                    },
                    unreadNotifications = unread.getOrNull()?.unreadCount ?: current.unreadNotifications
                )
            }
        }
    }

    /**
     * Sends a fixed page size of 20; an empty tag set and a blank or whitespace-only query are
     * passed as null rather than as empty strings.
     */
    internal suspend fun requestCollections(
        page: Int,
        selectedTagIds: Set<Int>,
        query: String,
        freeOnly: Boolean,
    ) = api.getCollections(
        page = page,
        pageSize = 20,
        tags = tagsQuery(selectedTagIds).ifEmpty { null },
        q = query.trim().ifEmpty { null },
        freeOnly = freeOnly
    )

    companion object {
        fun factory(api: NocturneApi): ViewModelProvider.Factory =
            viewModelFactory { initializer { CollectionsViewModel(api) } }

        // Sorts the ids before joining, so {5, 2} becomes "2,5" whatever the set order, and an
        // empty set gives an empty string.
        fun tagsQuery(selectedTagIds: Set<Int>): String =
            selectedTagIds.sorted().joinToString(",")
    }
}
