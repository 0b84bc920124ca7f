// Library-name replacement: v4.m_2 holds icon getters of material-icons-extended (p = Rounded.Lock,
// s = Rounded.PlayArrow, u = Rounded.Key: the card-code field's icon,
// o = Rounded.FavoriteBorder, a guess: no body names it).
package v4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    @JvmStatic
    fun p(): ImageVector = Icons.Rounded.Lock

    @JvmStatic
    fun s(): ImageVector = Icons.Rounded.PlayArrow

    @JvmStatic
    fun u(): ImageVector = Icons.Rounded.Key

    @JvmStatic
    fun o(): ImageVector = Icons.Rounded.FavoriteBorder
    /** The cached Rounded.SkipNext icon. */
    @JvmField
    var h: ImageVector? = null
}
