// Library-name replacement: d0.g_2.l is Compose geometry's Size(width, height) as its packed value.
package d0

import androidx.compose.ui.geometry.Size

object g_2 {
    @JvmStatic
    fun l(width: Float, height: Float): Long = Size(width, height).packedValue
}
