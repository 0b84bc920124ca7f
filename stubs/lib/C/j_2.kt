// Library-name replacement: C.j_2.f is a new Compose PathBuilder started with moveTo(x, y).
package C

import androidx.compose.ui.graphics.vector.PathBuilder

object j_2 {
    @JvmStatic
    fun f(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
