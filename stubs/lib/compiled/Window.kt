// Library-name replacement: compiled.Window holds Compose UI's window composables in their compiled form:
// Dialog(onDismissRequest, properties, content) run with the given composer.
package compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog as ComposeDialog

object Window {
    /** `Dialog(onDismissRequest, properties, content)` run with the given composer. */
    @JvmStatic
    fun Dialog(onDismissRequest: (() -> Any?)?, properties: DialogProperties, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            ComposeDialog({ onDismissRequest?.invoke() }, properties, content as @Composable () -> Unit)
        }
        // changed is dropped for 0; the compiled Dialog receives the caller's flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
