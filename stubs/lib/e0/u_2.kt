// Library-name replacement: e0.u_2 holds Compose graphics' Color constants as raw values (b = Black).
package e0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
