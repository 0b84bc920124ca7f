/*
 * Holds the Discover screen's state as one immutable value: tag filters, search query, the loaded
 * page of collections with its paging flags, a resume item, an unread count and an error message.
 * The no-argument constructor gives the starting state. The static copy lets Java callers build a
 * changed state by passing every field plus a bit mask of which fields to keep.
 */
package app.content

import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.TagDto

data class DiscoverUiState(
    val tags: List<TagDto>,
    val selectedTagIds: Set<Int>,
    val query: String,
    val freeOnly: Boolean,
    val collections: List<CollectionSummaryDto>,
    val total: Int,
    val page: Int,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val resumeItem: PlayHistoryItemDto?,
    val unreadNotifications: Int,
    val errorMessage: String?,
) {
    /**
     * Starts on page 1 with no tags, collections, resume item or error, and nothing loading.
     */
    constructor() : this(emptyList(), emptySet(), "", false, emptyList(), 0, 1, false, false, false, null, 0, null)

    companion object {
        /** copy in the form the Java callers use: a set bit i of keep keeps field i of state. */
        @JvmStatic
        fun copy(
            state: DiscoverUiState, tags: List<TagDto>?, selectedTagIds: Set<Int>?, query: String?, freeOnly: Boolean,
            collections: List<CollectionSummaryDto>?, total: Int, page: Int, hasMore: Boolean, isLoading: Boolean,
            isLoadingMore: Boolean, resumeItem: PlayHistoryItemDto?, unreadNotifications: Int, errorMessage: String?, keep: Int,
        ): DiscoverUiState {
            // True when bit i of keep is clear, so the argument is used; for keep = 5, tags and
            // query come from state and the rest from the arguments.
            fun given(i: Int) = keep and (1 shl i) == 0
            // If tags, selectedTagIds, query or collections is taken from the arguments while
            // null, the !! throws; a taken null resumeItem or errorMessage clears that field.
            return DiscoverUiState(
                if (given(0)) tags!! else state.tags,
                if (given(1)) selectedTagIds!! else state.selectedTagIds,
                if (given(2)) query!! else state.query,
                if (given(3)) freeOnly else state.freeOnly,
                if (given(4)) collections!! else state.collections,
                if (given(5)) total else state.total,
                if (given(6)) page else state.page,
                if (given(7)) hasMore else state.hasMore,
                if (given(8)) isLoading else state.isLoading,
                if (given(9)) isLoadingMore else state.isLoadingMore,
                if (given(10)) resumeItem else state.resumeItem,
                if (given(11)) unreadNotifications else state.unreadNotifications,
                if (given(12)) errorMessage else state.errorMessage,
            )
        }
    }
}
