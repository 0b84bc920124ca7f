// Library-name replacement: Q0.j_2 is Compose UI's IntSize; box(value) is IntSize(value) for Java (that
// constructor is internal), a(x, y) is x == y on packed values. As a type it is a stand-in: the copy
// SlideTransitionNode casts an animated value of the stand-in o.r0_2 to it and reads the packed value a; nothing
// makes one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.unit.IntSize

class j_2 private constructor(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun box(packedValue: Long): Any = IntSize(packedValue)

        @JvmStatic
        fun a(a: Long, b: Long): Boolean = IntSize(a) == IntSize(b)
    }
}
