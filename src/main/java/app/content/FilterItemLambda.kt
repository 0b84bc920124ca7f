/*
 * Supplies two lazy-list item bodies, chosen by variant; both read DiscoverUiState from the shared
 * uiState. Variant 0 reads the free-only flag and the number of selected tags, remembers callbacks
 * bound to the view model's setFreeOnly and clearTags, and passes all of them to FilterBar. Every
 * other variant works out whether any filter is active, picks the message and the action label
 * from that, and passes a remembered ConditionalRunnable to EmptyState. Each callback is
 * remembered in its own replace group. It is rebuilt only when the view model instance changes,
 * or, for the empty state, when the active flag flips.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.common.EmptyState
import app.common.FilterBar
import app.lists.JobFunctionReference
import app.auth.ConditionalRunnable

/**
 * Lazy list item content: the filter bar (variant 0) or the empty state (variant 1).
 */
class FilterItemLambda(
    val viewModel: CollectionsViewModel,
    val uiState: MutableState<Any?>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Only 0 selects the filter bar; every other value, not just 1, falls through to the empty
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // If the changed bits masked with 0x11 equal 16 and composer.skipping is true, the
                // whole body is skipped and the previous output stays; otherwise the bar is
                // composed again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state: State<Any?> = uiState
                    // Reading state.value during composition subscribes this item to uiState, so
                    // the bar recomposes when the flag or the selection changes.
                    val freeOnly = (state.value as DiscoverUiState).freeOnly
                    // This is the number of selected tag ids; three selected ids give 3.
                    val selectedCount = (state.value as DiscoverUiState).selectedTagIds.size
                    // Each startReplaceGroup/endReplaceGroup pair opens and closes a group by key,
                    // so the two remembered callbacks keep separate cache slots.
                    composer.startReplaceGroup(-989164061)
                    val vm = viewModel
                    // changedInstance compares vm with the instance recorded in this slot on the
                    // last composition.
                    val freeOnlyChanged = composer.changedInstance(vm)
                    var onFreeOnlyChange = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    // The reference is rebuilt on first composition, when the slot is still
                    // Composer.Empty, or when vm is a different instance. Otherwise the same
                    // object is reused, so FilterBar receives a stable callback.
                    if (freeOnlyChanged || onFreeOnlyChange === empty) {
                        // The reference is bound to vm's setFreeOnly, whose signature takes a
                        // Boolean and returns a Job.
                        onFreeOnlyChange = SetFreeOnlyReference(1, 2, CollectionsViewModel::class.java, vm, "setFreeOnly",
                                "setFreeOnly(Z)Lkotlinx/coroutines/Job;")
                        composer.updateRememberedValue(onFreeOnlyChange)
                    }
                    val setFreeOnly = onFreeOnlyChange as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-989162079)
                    // The clear callback lives in a second group with its own key, so it has a
                    // separate changed slot and remembered slot.
                    val clearChanged = composer.changedInstance(vm)
                    var onClearTags = composer.rememberedValue()
                    // The same rule applies here: it is built when the slot is empty or vm has
                    // changed, and otherwise reused.
                    if (clearChanged || onClearTags === empty) {
                        val clearTagsReference = JobFunctionReference(0, 1, CollectionsViewModel::class.java, vm, "clearTags",
                                "clearTags()Lkotlinx/coroutines/Job;")
                        composer.updateRememberedValue(clearTagsReference)
                        onClearTags = clearTagsReference
                    }
                    val clearTags = onClearTags as () -> Unit
                    composer.endReplaceGroup()
                    // FilterBar receives both values and both remembered callbacks.
                    FilterBar(freeOnly, selectedCount, setFreeOnly, clearTags, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The same skip rule as variant 0.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state: State<Any?> = uiState
                    // Filters count as active unless no tags, no free-only flag and a blank keyword.
                    val filtersActive: Boolean
                    // With no tags, freeOnly false and a query of "   ", the flag is false; one
                    // selected tag or freeOnly true makes it true.
                    if ((state.value as DiscoverUiState).selectedTagIds.isEmpty() && !(state.value as DiscoverUiState).freeOnly
                            && (state.value as DiscoverUiState).query.isBlank()) {
                        filtersActive = false
                    } else {
                        filtersActive = true
                    }
                    // The message depends only on filtersActive, so there are exactly two possible
                    // texts.
                    val message = if (filtersActive)
                        "\u5f53\u524d\u7b5b\u9009\u7ec4\u5408\u4e0b\u6ca1\u6709\u5408\u96c6\uff0c\u53ef\u5c1d\u8bd5\u51cf\u5c11\u6807\u7b7e\u6216\u6e05\u7a7a\u5173\u952e\u8bcd"
                    else
                        "\u591c\u6df1\u4e86\uff0c\u7ba1\u7406\u5458\u6b63\u5728\u6574\u7406\u65b0\u7684\u52a9\u7720\u97f3\u9891"
                    // The button label switches on the same flag as the message.
                    val actionText = if (filtersActive) "\u91cd\u7f6e\u7b5b\u9009" else "\u5237\u65b0\u770b\u770b"
                    composer.startReplaceGroup(-989035306)
                    // ConditionalRunnable captures filtersActive, so a flip in the flag must rebuild
                    // it. Otherwise the button would run the action for the previous state.
                    val flagChanged = composer.changed(filtersActive)
                    val vm = viewModel
                    // The non-short-circuit or makes changedInstance run even when the flag
                    // changed. That keeps the same number of slot reads on every composition.
                    val anyChanged = flagChanged or composer.changedInstance(vm)
                    var onActionClick = composer.rememberedValue()
                    if (anyChanged || onActionClick === Composer.Empty) {
                        // A new runnable is built with the current flag and vm; the previous one
                        // is dropped.
                        onActionClick = ConditionalRunnable(6, vm, filtersActive)
                        composer.updateRememberedValue(onActionClick)
                    }
                    val onAction = onActionClick as () -> Unit
                    composer.endReplaceGroup()
                    // EmptyState receives the fixed title, the chosen message and label, false,
                    // and the remembered action.
                    EmptyState("\u6682\u65e0\u5339\u914d\u7684\u52a9\u7720\u5408\u96c6", message, actionText, false, onAction, composer, 3078)
                }
                return Unit
            }
        }
    }
}
