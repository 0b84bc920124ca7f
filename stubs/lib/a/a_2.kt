// Library-name replacement: a.a_2.j0 is Compose's rememberSaveable.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable

object a_2 {
    /** `rememberSaveable(*inputs, init = init)` run with the given composer (the null is the defaulted saver). */
    @JvmStatic
    fun j0(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        val body: @Composable () -> Any? = { @Suppress("UNCHECKED_CAST") rememberSaveable(*inputs, init = init as () -> Any) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any?)(composer, 0)
    }
}
