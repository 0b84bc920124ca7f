// Library-name replacement: Compose foundation in its compiled form. Spacer, Box and LazyColumn
// run the real composable with the given composer (for LazyColumn, bits of defaults mark the
// parameters left at the library default); item and items are LazyListScope.item(key) and
// LazyListScope.items(count, key, contentType) with a compiled composable lambda as content
// (LazyItemScope[, index], Composer, Int). rowMeasurePolicy and columnMeasurePolicy are the layouts'
// measure policies, run with the given composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compiled

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Every changed argument is ignored, and each library composable is called with 0 in its place.
 */
object Foundation {
    /** Spacer(modifier) */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) {
        val body: @Composable () -> Unit = { androidx.compose.foundation.layout.Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Box(modifier) */
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { androidx.compose.foundation.layout.Box(modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        // A set bit in defaults selects the library default. A null given for a non-null parameter
        // also falls back to that default, where the library would not accept null. For example,
        // defaults = 0b10 leaves state to rememberLazyListState().
        fun given(i: Int) = defaults and (1 shl i) == 0
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                state = if (given(1) && state != null) state else rememberLazyListState(),
                contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                reverseLayout = if (given(3)) reverseLayout else false,
                verticalArrangement = if (given(4) && verticalArrangement != null) verticalArrangement
                else if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
                horizontalAlignment = if (given(5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
                flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
                userScrollEnabled = if (given(7)) userScrollEnabled else true,
            ) { content(this as LazyListScope) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** LazyListScope.item(key, content) */
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Any) = scope.item(key) {
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        else (content as (LazyItemScope, Composer, Int) -> Unit)(this, currentComposer, 0)
    }

    /** LazyListScope.items(count, key, contentType, itemContent) */
    @JvmStatic
    fun items(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: Any) =
        scope.items(count, key, contentType) { index ->
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableLambda) content.invoke(this, index, currentComposer, 0)
            else (content as (LazyItemScope, Int, Composer, Int) -> Unit)(this, index, currentComposer, 0)
        }

    /** `rowMeasurePolicy(horizontalArrangement, verticalAlignment)` */
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }

    /** `columnMeasurePolicy(verticalArrangement, horizontalAlignment)` */
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}
