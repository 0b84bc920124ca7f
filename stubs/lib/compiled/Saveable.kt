// Library-name replacement: compiled.Saveable holds Compose runtime-saveable's rememberSaveable in its compiled
// form: rememberSaveable(inputs, saver, init, composer, changed, defaults) run with the given composer (the
// callers pass null for the defaulted saver).
package compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable as composeRememberSaveable

object Saveable {
    /** `rememberSaveable(*inputs, init = init)` run with the given composer. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        // saver, changed and defaults go unused, so the default saver always applies.
        val body: @Composable () -> Any? = { @Suppress("UNCHECKED_CAST") composeRememberSaveable(*inputs, init = init as () -> Any) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any?)(composer, 0)
    }
}
