// Library-name replacement: v4.m_2 holds icon getters of material-icons-extended (p = Rounded.Lock,
// s = Rounded.PlayArrow) and an icon cache field.
package v4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    @JvmStatic
    fun p(): ImageVector = Icons.Rounded.Lock

    @JvmStatic
    fun s(): ImageVector = Icons.Rounded.PlayArrow

    /** The cached Rounded.SkipNext icon. */
    @JvmField
    var h: ImageVector? = null
}
