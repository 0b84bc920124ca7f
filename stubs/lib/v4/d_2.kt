// Library-name replacement: v4.d_2 holds cache fields (b = Rounded.ClearAll, h = Rounded.VisibilityOff) and icon getters of material-icons-extended (B = Rounded.Add,
// C = Rounded.DeleteSweep, F = Rounded.LibraryMusic, G = Rounded.Person). No body shows their
// builder names, so the icons are judged from the call sites. J is Guava's Futures.immediateFuture.
package v4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.LibraryMusic
import androidx.compose.material.icons.rounded.Person
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object d_2 {
    /** The cached Rounded.ClearAll icon. */
    @JvmField var b: ImageVector? = null

    /** The cached Rounded.VisibilityOff icon. */
    @JvmField var h: ImageVector? = null

    @JvmStatic
    fun B(): ImageVector = Icons.Rounded.Add

    @JvmStatic
    fun C(): ImageVector = Icons.Rounded.DeleteSweep

    @JvmStatic
    fun F(): ImageVector = Icons.Rounded.LibraryMusic

    @JvmStatic
    fun G(): ImageVector = Icons.Rounded.Person

    @JvmStatic
    fun <T> J(value: T): ListenableFuture<T> = Futures.immediateFuture(value)
}
