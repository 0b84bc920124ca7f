/*
 * One class backs three callbacks. Each constructor fixes variant and fills a set of untyped
 * slots, and invoke casts the slots back according to variant. Variant 0 receives a LazyListScope
 * and declares the list: a filter bar, optional tag sections, an optional resume card and inline
 * error, then exactly one of loading, error, empty or results. Results may be followed by a
 * loading-more item or a retry item. Variant 1 receives a code string and launches RedeemVipJob in
 * the captured scope unless the redeeming flag is already true. Variant 2 adds an EffectListener
 * to the lifecycle and returns a RemoveObserverOnDispose holding the owner and the observer.
 */
package app.content

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.auth.EffectListener
import app.home.RedeemVipJob
import app.container.AppDependencies
import app.history.ResumeCardLambda
import app.library.LibraryViewModel
import app.lists.ListLambda
import app.collection.ui.ViewModelCallback
import compiled.Foundation
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Shared body of three lambdas: the LazyColumn content (variant 0), the redeem-code handler
 * (variant 1) and the DisposableEffect that registers a lifecycle observer (variant 2).
 * The meaning of each captured slot depends on [variant].
 */
class SearchContentLambda : (Any?) -> Any {
    /**
     * Set by the constructor and never changed; it alone decides how invoke reads the slots.
     */
    val variant: Int
    /**
     * The slots hold any type, and their meaning changes with variant. For example, third is the
     * CollectionsViewModel in variants 0 and 1 but the CoroutineScope in variant 2. Reading a slot
     * under the wrong variant fails the cast.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val state: MutableState<Any?>
    /**
     * state is typed in every variant: it holds DiscoverUiState in variant 0 and a Boolean in
     * variant 1, and in variant 2 it is passed to the observer.
     */
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        first: LifecycleOwner,
        second: MutableLongState,
        third: CoroutineScope,
        fourth: AppDependencies,
        fifth: AccountViewModel,
        state: MutableState<Any?>,
        sixth: MutableState<Any?>,
        seventh: MutableState<Any?>,
        eighth: MutableState<Any?>,
    ) {
        // Variant 2: first is the lifecycle owner, third the coroutine scope, and the four MutableState
        // slots are handed on to the observer.
        variant = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * The parameter order differs from the slot order: the seventh parameter is stored in third,
     * and the second in state.
     */
    constructor(
        first: CoroutineScope,
        state: MutableState<Any?>,
        second: AppDependencies,
        fourth: MutableState<Any?>,
        fifth: MutableState<Any?>,
        sixth: LibraryViewModel,
        third: CollectionsViewModel,
        seventh: AccountViewModel,
        eighth: MutableState<Any?>,
    ) {
        variant = 1
        this.first = first
        this.state = state
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.third = third
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Variant 0: fourth, fifth and sixth are callbacks, and seventh is the artwork base URL, which
     * may be null.
     */
    constructor(
        first: List<*>,
        second: List<*>,
        third: CollectionsViewModel,
        state: MutableState<Any?>,
        fourth: (Any?) -> Any?,
        fifth: (Any?) -> Any?,
        seventh: String?,
        eighth: OkHttpClient,
        sixth: (Any?) -> Any?,
    ) {
        // The ninth parameter is stored in sixth; the callback that opens a collection ends up in
        // that slot.
        variant = 0
        this.first = first
        this.second = second
        this.third = third
        this.state = state
        this.fourth = fourth
        this.fifth = fifth
        this.seventh = seventh
        this.eighth = eighth
        this.sixth = sixth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        when (variant) {
            0 -> {
                // The argument is the LazyColumn's LazyListScope; every item call below adds to it
                // in declaration order.
                val scope = argument as androidx.compose.foundation.lazy.LazyListScope
                val viewModel = third as CollectionsViewModel
                val uiState = state
                // The filter bar is always the first item, under the key "filter_bar".
                val filterBar = FilterItemLambda(viewModel, uiState, 0)
                Foundation.item(scope, "filter_bar", composableLambdaInstance(-531491798, true, filterBar))
                val upTags = first as List<*>
                // Each tag section is added only when its list is non-empty; TagSectionLambda
                // variant 0 is for the first list and 1 for the second.
                if (!upTags.isEmpty()) {
                    val tagSection = TagSectionLambda(upTags, viewModel, uiState, 0)
                    Foundation.item(scope, "tags_up", composableLambdaInstance(-1717004667, true, tagSection))
                }
                val styleTags = second as List<*>
                if (!styleTags.isEmpty()) {
                    val tagSection = TagSectionLambda(styleTags, viewModel, uiState, 1)
                    Foundation.item(scope, "tags_style", composableLambdaInstance(648595452, true, tagSection))
                }
                // The resume card appears only when the current state has a resume item; fourth
                // and fifth are its click and dismiss callbacks.
                val resumeItem: PlayHistoryItemDto? = (uiState.value as DiscoverUiState).resumeItem
                if (resumeItem != null) {
                    val onResumeClick = fourth as (Any?) -> Any?
                    val onResumeDismiss = fifth as (Any?) -> Any?
                    val resumeCard = ResumeCardLambda(resumeItem, onResumeClick, onResumeDismiss, 2)
                    Foundation.item(scope, "resume_card", composableLambdaInstance(189959933, true, resumeCard))
                }
                val errorMessage = (uiState.value as DiscoverUiState).errorMessage
                // The inline error needs existing collections. If an error arrives with 5
                // collections loaded, the list shows inline_error followed by the results; with
                // none loaded, the error_state branch below is used instead.
                if (errorMessage != null && !(uiState.value as DiscoverUiState).collections.isEmpty()) {
                    val inlineError = ErrorItemLambda(errorMessage, viewModel, 0)
                    Foundation.item(scope, "inline_error", composableLambdaInstance(-268675586, true, inlineError))
                }
                // The order of this chain decides precedence: loading with an empty list wins over
                // an error. If isLoading is true, an error is set and the list is empty, only
                // loading_state is shown.
                if ((uiState.value as DiscoverUiState).isLoading && (uiState.value as DiscoverUiState).collections.isEmpty()) {
                    Foundation.item(scope, "loading_state", ComposableLambdas.placeholderItem)
                } else if (errorMessage != null && (uiState.value as DiscoverUiState).collections.isEmpty()) {
                    val errorState = ErrorItemLambda(errorMessage, viewModel, 1)
                    Foundation.item(scope, "error_state", composableLambdaInstance(1798507147, true, errorState))
                } else if ((uiState.value as DiscoverUiState).collections.isEmpty()) {
                    val emptyState = FilterItemLambda(viewModel, uiState, 1)
                    Foundation.item(scope, "empty_state", composableLambdaInstance(-1639810006, true, emptyState))
                } else {
                    // The results header comes first, then one item per collection.
                    val resultsHeader = ResultsHeaderLambda(uiState, 0)
                    Foundation.item(scope, "results_header", composableLambdaInstance(-239055317, true, resultsHeader))
                    val collections = (uiState.value as DiscoverUiState).collections
                    val keySelector = CollectionIdKey(16)
                    val size = collections.size
                    // Item keys are derived from the collections list through keySelector;
                    // contentType is built from the same list.
                    val itemKey = IndexedItemKey(keySelector, 23, collections)
                    val contentType = ListLambda(1, collections)
                    val imageLoader = eighth as OkHttpClient
                    val onItemClick = sixth as (Any?) -> Any?
                    val baseUrl = seventh as String?
                    val itemContent = CollectionItemLambda(collections, baseUrl, imageLoader, onItemClick)
                    // The items call adds collections.size items, each composed by
                    // CollectionItemLambda with the base URL, client and click callback.
                    Foundation.items(scope, size, itemKey, contentType, composableLambdaInstance(-632812321, true, itemContent))
                    // Loading more wins over retry. The retry item appears only when more pages
                    // exist and an error is set.
                    if ((uiState.value as DiscoverUiState).isLoadingMore) {
                        Foundation.item(scope, "loading_more", ComposableLambdas.loadingItem)
                    } else if ((uiState.value as DiscoverUiState).hasMore && errorMessage != null) {
                        val loadMoreRetry = ViewModelCallback(2, viewModel)
                        Foundation.item(scope, "load_more_retry", composableLambdaInstance(74821679, true, loadMoreRetry))
                    }
                }
                return Unit
            }
            1 -> {
                // In variant 1 the argument is the code string as entered; it is passed to the job
                // unchanged.
                val rawCode = argument as String
                val isRedeeming = state
                // While state holds true, the call does nothing and no second job is launched.
                if (!(isRedeeming.value as Boolean)) {
                    val redeemMessage = fourth as MutableState<Any?>
                    val libraryViewModel = sixth as LibraryViewModel
                    val viewModel = third as CollectionsViewModel
                    val accountViewModel = seventh as AccountViewModel
                    val dialogState = eighth as MutableState<Any?>
                    val appDependencies = second as AppDependencies
                    val redeemError = fifth as MutableState<Any?>
                    // The job receives the redeeming flag, the message and error states, the three
                    // view models and the dialog state, plus null as its last argument.
                    val job = RedeemVipJob(
                        rawCode,
                        appDependencies,
                        isRedeeming,
                        redeemMessage,
                        redeemError,
                        libraryViewModel,
                        viewModel,
                        accountViewModel,
                        dialogState,
                        null,
                    )
                    (first as CoroutineScope).launch(block = job)
                }
                // Variant 1 returns Unit whether or not a job was launched.
                return Unit
            }
            else -> {
                // The variant 2 slots are read back here; third holds the scope and first the
                // lifecycle owner.
                val scope = third as CoroutineScope
                val accountViewModel = fifth as AccountViewModel
                val seventhState = seventh as MutableState<Any?>
                val eighthState = eighth as MutableState<Any?>
                val trackedState = second as MutableLongState
                val appDependencies = fourth as AppDependencies
                val uiState = state
                val sixthState = sixth as MutableState<Any?>
                // The observer receives the long state, the scope, the dependencies, the account
                // view model and all four MutableState slots.
                val observer = EffectListener(
                    trackedState,
                    scope,
                    appDependencies,
                    accountViewModel,
                    uiState,
                    sixthState,
                    seventhState,
                    eighthState,
                )
                val lifecycleOwner = first as LifecycleOwner
                // The observer is added as soon as the effect starts.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned object keeps the same owner and observer, so it can refer to
                // exactly the instance added above.
                return RemoveObserverOnDispose(lifecycleOwner, 4, observer)
            }
        }
    }
}
