/*
 * Wraps discover list composables as plain function objects that take an untyped scope, composer
 * and changed flag, so callers can invoke them without Compose types. Each invoke hands its
 * composable to runWith. runWith casts the composable to the (Composer, Int) shape and calls it
 * with the passed composer and 0, and invoke then returns Unit.
 */
package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.TagDto
import okhttp3.OkHttpClient

// Item contents of the compiled discover list (SearchContentLambda), each running its composable
// with the given composer.

@Suppress("UNCHECKED_CAST")
private fun runWith(composer: Any?, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer as Composer, 0)

/** TagSectionItem: kind 0 the "UP 主" tags, any other kind the "风格" tags. */
class TagSectionLambda(val tags: List<*>, val viewModel: CollectionsViewModel, val uiState: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any {
    // uiState is cast to State<DiscoverUiState>, so it must hold a DiscoverUiState when read.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runWith(composer) { TagSectionItem(kind, tags as List<TagDto>, viewModel, uiState as State<DiscoverUiState>) }
        return Unit
    }
}

/** RetryItem: kind 0 the inline error, kind 1 the full error state. */
class ErrorItemLambda(val message: String, val viewModel: CollectionsViewModel, val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runWith(composer) { RetryItem(kind, message, viewModel) }
        return Unit
    }
}

/** SupportPanel kind 0: the results header with the total. */
class ResultsHeaderLambda(val uiState: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runWith(composer) { SupportPanel(kind, uiState) }
        return Unit
    }
}

/** One collection card per index; a tap hands the collection to onItemClick. */
class CollectionItemLambda(
    val collections: List<*>,
    val baseUrl: String?,
    val imageLoader: OkHttpClient,
    val onItemClick: (Any?) -> Any?,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        // index must be an Int within collections, and that element must be a
        // CollectionSummaryDto, or the casts throw.
        val collection = collections[index as Int] as CollectionSummaryDto
        // A null baseUrl becomes an empty string; the tap lambda captures this collection rather
        // than the index.
        runWith(composer) { CollectionCard(collection, baseUrl ?: "", imageLoader) { onItemClick(collection) } }
        return Unit
    }
}
