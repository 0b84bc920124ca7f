package app.content

import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.TagDto

/**
 * SupportPanel kind 0 displays total directly; it is a separate field, not derived from
 * collections.size.
 */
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
    constructor() : this(emptyList(), emptySet(), "", false, emptyList(), 0, 1, false, false, false, null, 0, null)
}
