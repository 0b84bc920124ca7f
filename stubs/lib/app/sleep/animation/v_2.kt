// Library-name replacement: app.sleep.animation.v_2.a is Compose animation's internal InvalidSize (a packed IntSize).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sleep.animation

import androidx.compose.animation.InvalidSize

object v_2 {
    @JvmField val a: Long = InvalidSize.packedValue
}
