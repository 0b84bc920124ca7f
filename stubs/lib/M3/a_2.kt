// Library-name replacement: M3.a_2.b is Compose UI's Dialog.
package M3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object a_2 {
    /** Dialog(onDismissRequest, properties, content) run with the given composer. */
    @JvmStatic
    fun b(onDismissRequest: (() -> Any?)?, properties: DialogProperties, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            Dialog({ onDismissRequest?.invoke() }, properties, content as @Composable () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
