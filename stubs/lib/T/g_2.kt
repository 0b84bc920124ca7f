// Library-name replacement: T.g_2.b is the Compose runtime's remembered composable lambda
// (composableLambda(composer, key, tracked = true, block)).
package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object g_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
