// Library-name replacement: Q0.h is Compose UI's IntOffset; box(value) is IntOffset(value) for Java.
package Q0

import androidx.compose.ui.unit.IntOffset

object h {
    @JvmStatic
    fun box(packedValue: Long): Any = IntOffset(packedValue)
}
