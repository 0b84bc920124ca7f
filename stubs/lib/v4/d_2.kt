// Library-name replacement: v4.d_2 holds material-icons-extended's lazily built Rounded icons: b is
// the cache field of Rounded.ClearAll.
package v4

import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var b: ImageVector? = null
}
