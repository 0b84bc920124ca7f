/*
 * Composes the discover tab from the CollectionsViewModel's uiState flow. A LaunchedEffect mirrors
 * each emitted state into an untyped holder, which the screen reads on every recomposition and
 * also passes to the item lambdas. The lazy column is built top-down: filter bar, tag sections
 * split by category, the dismissible resume card, then exactly one of loading, error, empty or
 * results. Paging is driven by a derived at-end flag.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sleep.ui.Section
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import okhttp3.OkHttpClient
import theme.NumericTextStyle
import theme.Palette
import theme.formatDuration

/**
 * The discover tab: search, tag and free-only filters, the resume card, and the paged collection
 * list with its loading, error and empty states. The first visit loads the first page.
 */
@Composable
fun HomeContent(
    viewModel: CollectionsViewModel,
    onOpenCollection: (Int) -> Unit,
    onOpenNotifications: () -> Unit,
    onResume: (PlayHistoryItemDto) -> Unit,
    onLocked: (String) -> Unit,
    baseUrl: String,
    imageLoader: OkHttpClient,
    bottomInset: Float,
    modifier: Modifier?,
) {
    // The compiled list parts read the state as an untyped MutableState.
    val uiStateHolder = remember(viewModel) { mutableStateOf<Any?>(viewModel.uiState.value) }
    // Keyed on viewModel, so a new view model restarts the effect. The first load fires only when
    // nothing is loaded and no load is running, so returning to the tab with data does not
    // refetch; collect then suspends for the effect's lifetime.
    LaunchedEffect(viewModel) {
        if (viewModel.uiState.value.collections.isEmpty() && !viewModel.uiState.value.isLoading) viewModel.refresh()
        viewModel.uiState.collect { uiStateHolder.value = it }
    }
    // The holder is seeded with the current value, so this cast holds from the first frame.
    val state = uiStateHolder.value as DiscoverUiState
    @Suppress("UNCHECKED_CAST")
    val typedState = uiStateHolder as State<DiscoverUiState>
    val listState = rememberLazyListState()
    // The next page loads when the last item comes into view.
    val atEnd by remember(listState) {
        derivedStateOf {
            // Uses -1 when nothing is visible; e.g. with 10 items and index 9 last visible, 9 >= 9
            // marks the end, and an empty list gives -1 >= -1, also true.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Also keyed on collections.size, so after a page appends the effect reruns even if atEnd
    // stayed true, and a short page that still fits on screen pulls the next one. A set
    // errorMessage stops automatic paging until a retry.
    LaunchedEffect(atEnd, state.collections.size) {
        if (atEnd && state.collections.isNotEmpty() && state.errorMessage == null) viewModel.loadNextPage()
    }
    // Keyed on resumeItem, so a dismissal lasts only until the view model supplies a different
    // resume item; nothing is sent to the view model.
    var resumeDismissed by remember(state.resumeItem) { mutableStateOf(false) }

    Column((modifier ?: Modifier).fillMaxSize().statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("发现", color = Palette.TextPrimary, style = MaterialTheme.typography.headlineMedium)
            IconButton(onClick = onOpenNotifications) {
                // The badge appears only for a positive unread count and shows the raw number.
                BadgedBox(badge = { if (state.unreadNotifications > 0) Badge { Text("${state.unreadNotifications}") } }) {
                    Icon(Icons.Rounded.Notifications, contentDescription = "通知", tint = Palette.TextSecondary)
                }
            }
        }
        // Every keystroke goes straight to setSearchQuery; the field shows state.query, so typed
        // text appears once the view model emits it.
        OutlinedTextField(
            value = state.query,
            onValueChange = viewModel::setSearchQuery,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            placeholder = { Text("搜索合集", color = Palette.TextMuted) },
            leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null, tint = Palette.TextMuted) },
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Palette.TextPrimary,
                unfocusedTextColor = Palette.TextPrimary,
                focusedContainerColor = Palette.FieldBackground,
                unfocusedContainerColor = Palette.FieldBackground,
                cursorColor = Palette.Accent,
                focusedBorderColor = Palette.Accent,
                unfocusedBorderColor = Palette.Border,
            ),
        )
        // Bottom padding adds the caller's bottomInset, read as dp, plus 16 dp, so the last item
        // stays clear of whatever occupies that inset.
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = bottomInset.dp + 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The filter bar always comes first, even while loading or on error.
            item(key = "filter_bar") { FilterItemLambda(viewModel, uiStateHolder, 0).invoke(this, currentComposer, 0) }
            // Tags whose category is "up" in any letter case go to the first section, and every
            // other tag goes to the style section, so each tag appears exactly once.
            val upTags = state.tags.filter { it.category.equals("up", ignoreCase = true) }
            val styleTags = state.tags.filterNot { it.category.equals("up", ignoreCase = true) }
            if (upTags.isNotEmpty()) item(key = "tags_up") { TagSectionItem(0, upTags, viewModel, typedState) }
            if (styleTags.isNotEmpty()) item(key = "tags_style") { TagSectionItem(1, styleTags, viewModel, typedState) }
            val resume = state.resumeItem
            if (resume != null && !resumeDismissed) {
                item(key = "resume_card") {
                    // A locked resume item never reaches onResume; onLocked receives a prompt
                    // message instead.
                    ResumeCard(
                        resume,
                        onResume = { if (resume.accessMode == "locked") onLocked("开通会员解锁该音轨") else onResume(resume) },
                        onDismiss = { resumeDismissed = true },
                    )
                }
            }
            val error = state.errorMessage
            // With items loaded the error shows inline above them; with none it replaces the list.
            if (error != null && state.collections.isNotEmpty()) item(key = "inline_error") { RetryItem(0, error, viewModel) }
            when {
                // Branch order matters: loading is checked before error, so a retry in flight with
                // no items shows the placeholder rather than the old error.
                state.isLoading && state.collections.isEmpty() -> item(key = "loading_state", content = ComposableLambdas.placeholderItem)
                error != null && state.collections.isEmpty() -> item(key = "error_state") { RetryItem(1, error, viewModel) }
                // Empty with no load running and no error: the same filter lambda with kind 1
                // renders the empty state.
                state.collections.isEmpty() -> item(key = "empty_state") { FilterItemLambda(viewModel, uiStateHolder, 1).invoke(this, currentComposer, 0) }
                else -> {
                    item(key = "results_header") { SupportPanel(0, typedState) }
                    // Keyed by collection id, so ids must be unique across all loaded pages, or
                    // LazyColumn rejects the duplicate keys.
                    items(state.collections, key = { it.id }) { collection ->
                        CollectionCard(collection, baseUrl, imageLoader) { onOpenCollection(collection.id) }
                    }
                    // The footer shows either the spinner or, when more pages remain and an error
                    // is set, a retry button; the inline error above carries the message.
                    if (state.isLoadingMore) {
                        item(key = "loading_more", content = ComposableLambdas.loadingItem)
                    } else if (state.hasMore && error != null) {
                        item(key = "load_more_retry") {
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                TextButton(onClick = viewModel::loadNextPage, content = ComposableLambdas.loadMoreErrorButton)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The last played track: tap to resume at its position, or close the card. */
@Composable
internal fun ResumeCard(item: PlayHistoryItemDto, onResume: () -> Unit, onDismiss: () -> Unit) {
    Section(contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 12.dp), onClick = onResume) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.PlayArrow, contentDescription = null, tint = Palette.Accent)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text("继续播放", color = Palette.TextMuted, style = MaterialTheme.typography.labelMedium)
                Text(item.trackTitle, color = Palette.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                // Shows position over duration, both through formatDuration, with positionSec
                // passed through toInt first.
                Text(
                    "${item.collectionTitle} · ${formatDuration(item.positionSec.toInt())} / ${formatDuration(item.durationSec)}",
                    color = Palette.TextSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle),
                )
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Rounded.Close, contentDescription = "关闭", tint = Palette.TextMuted)
            }
        }
    }
}
