// Library-name replacement: M3.a_2 holds material-icons-extended getters: v() is Rounded.Info (a
// guess: no body names it).
package M3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun v(): ImageVector = Icons.Rounded.Info
}
