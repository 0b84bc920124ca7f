// Library-name replacement: C.j_2.f is a new Compose PathBuilder started with moveTo(x, y).
package C

import androidx.compose.ui.graphics.vector.PathBuilder

object j_2 {
    @JvmStatic
    fun f(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** The compiler's outlined group step: `endReplaceGroup()`, `startReplaceGroup(key)`, `rememberedValue()`. */
    @JvmStatic
    fun h(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
