// Library-name replacement: u.g_2 holds Compose foundation's LazyListScope members in their compiled
// form (a = item(key, content), content a compiled composable lambda (LazyItemScope, Composer, Int)).
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object g_2 {
    @JvmStatic
    fun a(scope: LazyListScope, key: Any?, content: Any) {
        @Suppress("UNCHECKED_CAST")
        scope.item(key, content = content as @Composable LazyItemScope.() -> Unit)
    }
}
