/*
 * Packs three library-screen callbacks into one function type; kind decides how the captured
 * values first and second are read in invoke. The public constructors fix the pair for each
 * branch: a history list with an item-click callback, a VIP prompt with a resume callback, or a
 * view model with the create dialog's visibility state. invoke casts by kind without checking, so
 * kind must match the constructor used. Any kind other than 4 or 5 runs the playlist branch.
 */
package callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.library.CreatePlaylistAction
import app.library.LibraryViewModel
import app.sleep.ui.CardComposables
import cards.Cards
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import kotlinx.coroutines.launch

/**
 * Library screen callbacks taking one argument: kind 4 fills the history list (one card per item,
 * a tap goes to the click callback), kind 5 resumes a history item or, for a locked one, asks for
 * membership, kind 6 creates a playlist with the submitted name and closes the dialog.
 */
class CapturingCallback private constructor(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {
    constructor(items: List<*>, kind: Int, onItemClick: ((Any?) -> Any?)?) : this(items as Any?, kind, onItemClick)

    constructor(onRequireVip: (Any?) -> Any?, kind: Int, onResumeHistoryItem: (Any?) -> Any?) :
        this(onRequireVip as Any?, kind, onResumeHistoryItem)

    constructor(viewModel: LibraryViewModel, kind: Int, showCreateDialog: MutableState<Any?>) :
        this(viewModel as Any?, kind, showCreateDialog)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                // Here value is the LazyListScope the list builds into. Items are keyed by
                // trackId, which Compose requires to be unique within the list.
                val onItemClick = second as ((Any?) -> Any?)?
                (value as LazyListScope).items(first as List<PlayHistoryItemDto>, key = { it.trackId }) { item ->
                    val onClick: (Any?) -> Any? = { onItemClick?.invoke(it) }
                    // The defaults mask 39 sets bits 0, 1, 2 and 5, so Section picks the modifier,
                    // shape, tint and enabled. Bit 4 is clear, so the tap lambda given here is
                    // used.
                    Cards.Card(
                        null, null, 0L, PaddingValues(16.dp), { onItemClick?.invoke(item) }, false,
                        CardComposables(onClick, item, onClick, 2), currentComposer, 0, 39,
                    )
                }
            }
            5 -> {
                val item = value as PlayHistoryItemDto
                // Only the exact value "locked" goes to the VIP prompt; any other access mode
                // resumes the item.
                if (item.accessMode == "locked") {
                    (first as (Any?) -> Any?).invoke("开通会员解锁完整助眠音轨")
                } else {
                    (second as (Any?) -> Any?).invoke(item)
                }
            }
            else -> {
                // The dialog closes before creation starts and does not wait for the result. The
                // launch runs in the view model's scope, so it continues after the screen leaves
                // composition.
                val viewModel = first as LibraryViewModel
                (second as MutableState<Any?>).value = false
                viewModel.viewModelScope.launch { CreatePlaylistAction(value as String, viewModel)() }
            }
        }
        return Unit
    }
}
