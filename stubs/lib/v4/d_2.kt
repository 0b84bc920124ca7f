// Library-name replacement: v4.d_2 holds material-icons-extended's lazily built Rounded icons: b is
// the cache field of Rounded.ClearAll, F() Rounded.WarningAmber (a guess: no body names it).
package v4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var b: ImageVector? = null

    /** Rounded.WarningAmber */
    @JvmStatic
    fun F(): ImageVector = Icons.Rounded.WarningAmber
}
