// Library-name replacement: X5.e_2 holds Compose UI helpers; each member hands on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X5

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.unit.IntOffset

object e_2 {
    /** Compose geometry's `Float.toStringAsFixed(1)`. */
    @JvmStatic
    fun K0(value: Float): String = value.toStringAsFixed(1)

    /** `Modifier.clip(shape)` */
    @JvmStatic
    fun k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** `IntOffset(x, y)`, as its packed value. */
    @JvmStatic
    fun a(x: Int, y: Int): Long = IntOffset(x, y).packedValue
}
