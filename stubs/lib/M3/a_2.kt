// Library-name replacement: M3.a_2 holds material-icons-extended getters: v() is Rounded.Info and t() is
// Rounded.DownloadForOffline (the offline-cache icon) (guesses: no body names them); b is Compose UI's Dialog.
package M3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DownloadForOffline
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object a_2 {
    @JvmStatic
    fun v(): ImageVector = Icons.Rounded.Info

    @JvmStatic
    fun t(): ImageVector = Icons.Rounded.DownloadForOffline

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
