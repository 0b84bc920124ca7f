// Library-name replacement: compiled.Ui holds Compose UI's unit and alignment calls on packed values, for Java,
// which can't call the real members (value-class parameters mangle their names, and the IntOffset and IntSize
// constructors that take a packed value are internal): IntOffset(value) and IntSize(value) box a packed value,
// plus(a, b) is IntOffset(a) + IntOffset(b), constrain(constraints, size) is Constraints.constrain and
// align(alignment, size, space, layoutDirection) is Alignment.align.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compiled

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.IntOffset as ComposeIntOffset
import androidx.compose.ui.unit.IntSize as ComposeIntSize

object Ui {
    @JvmStatic
    fun IntOffset(packedValue: Long): Any = ComposeIntOffset(packedValue)

    @JvmStatic
    fun IntSize(packedValue: Long): Any = ComposeIntSize(packedValue)

    /** `IntOffset(a) + IntOffset(b)`, packed. */
    @JvmStatic
    fun plus(a: Long, b: Long): Long = (ComposeIntOffset(a) + ComposeIntOffset(b)).packedValue

    /** `Constraints(constraints).constrain(IntSize(size))`, packed. */
    @JvmStatic
    fun constrain(constraints: Long, size: Long): Long = Constraints(constraints).constrain(ComposeIntSize(size)).packedValue

    /** `alignment.align(IntSize(size), IntSize(space), layoutDirection)`, packed. */
    @JvmStatic
    fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        alignment.align(ComposeIntSize(size), ComposeIntSize(space), layoutDirection).packedValue
}
