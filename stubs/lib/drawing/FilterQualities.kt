// Library-name replacement: drawing.FilterQualities.same(a, b) is Compose graphics' FilterQuality equality on
// raw values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import androidx.compose.ui.graphics.FilterQuality

object FilterQualities {
    @JvmStatic
    fun same(a: Int, b: Int): Boolean = FilterQuality(a) == FilterQuality(b)
}
