// Library-name replacement: Q0.h is Compose UI's IntOffset; box(value) is IntOffset(value) for Java, c(a, b) is
// a + b on packed values. As a type it is a stand-in: the copy SlideTransitionNode casts an animated value of the
// stand-in o.r0_2 to it and reads the packed value a; nothing makes one.
package Q0

import androidx.compose.ui.unit.IntOffset

class h private constructor(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun box(packedValue: Long): Any = IntOffset(packedValue)

        @JvmStatic
        fun c(a: Long, b: Long): Long = (IntOffset(a) + IntOffset(b)).packedValue
    }
}
