// Library-name replacement: C.j_2 holds compiled helper calls: f is a new Compose PathBuilder started
// with moveTo(x, y), q a string concatenation.
package C

import androidx.compose.ui.graphics.vector.PathBuilder

object j_2 {
    @JvmStatic
    fun f(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** String concatenation: `prefix + value + suffix`. */
    @JvmStatic
    fun q(prefix: StringBuilder, value: Int, suffix: String): String = prefix.append(value).append(suffix).toString()
}
