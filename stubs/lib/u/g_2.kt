// Library-name replacement: u.g_2 holds Compose foundation's LazyListScope item calls in compiled
// form: a(scope, key, content) is item(key), b(count, key, contentType, content) is items(...);
// content is a compiled composable lambda (LazyItemScope[, index], Composer, Int).
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object g_2 {
    @JvmStatic
    fun a(scope: LazyListScope, key: Any?, content: Any) = scope.item(key) {
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        else (content as (LazyItemScope, Composer, Int) -> Unit)(this, currentComposer, 0)
    }
}

fun LazyListScope.b(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: Any) =
    items(count, key, contentType) { index ->
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(this, index, currentComposer, 0)
        else (content as (LazyItemScope, Int, Composer, Int) -> Unit)(this, index, currentComposer, 0)
    }
