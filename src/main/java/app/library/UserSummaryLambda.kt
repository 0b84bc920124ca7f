/*
 * Packs two different callbacks into one function object whose four untyped slots mean different
 * things per caseIndex. Case 0 is LazyListScope content that emits one CollectionItem per
 * collection. Any other value stores an incoming user summary and refreshes when the user turns
 * VIP.
 */
package app.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.collection.ui.CollectionItem
import app.content.CollectionsViewModel
import app.home.HomeScreen
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * Single-argument callback; [caseIndex] 0 fills a collection list, any other value
 * handles a new user summary.
 */
class UserSummaryLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // LazyListScope ->
            0 -> {
                // For case 0 the slots are: list, click, play, long-click. A wrong type throws
                // ClassCastException when invoked.
                val scope = p1 as LazyListScope
                val collections = firstArg as List<CollectionSummaryDto>
                val onCollectionPlay = thirdArg as (CollectionSummaryDto) -> Unit
                val onCollectionLongClick = fourthArg as (CollectionSummaryDto) -> Unit
                val onCollectionClick = secondArg as (CollectionSummaryDto) -> Unit
                // Rows are keyed by id, so each id must be unique, since Compose rejects a
                // repeated key.
                scope.items(collections, key = { it.id }) { collection ->
                    CollectionItem(
                        collection = collection,
                        onClick = onCollectionClick,
                        onPlay = onCollectionPlay,
                        onLongClick = onCollectionLongClick,
                    )
                }
            }
            // summary: UserSummaryDto? ->
            else -> {
                // A null summary is ignored and leaves the stored state unchanged.
                val summary = p1 as UserSummaryDto?
                if (summary != null) {
                    val summaryState = firstArg as MutableState<UserSummaryDto?>
                    val previous = summaryState.value
                    // The old value is read before the overwrite. A missing summary counts as not
                    // VIP, so null→VIP and non-VIP→VIP refresh, but VIP→VIP does not.
                    val wasVip = previous != null && previous.isVip
                    summaryState.value = summary
                    // Reload content once the user has just become VIP.
                    if (!wasVip && summary.isVip) {
                        app.home.refreshAfterUnlock(
                            secondArg as AccountViewModel,
                            thirdArg as CollectionsViewModel,
                            fourthArg as LibraryViewModel,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
