// Library-name replacement: C.j_2.f is a new Compose PathBuilder (E1.c_2) started with moveTo(x, y).
package C

import E1.c_2

object j_2 {
    @JvmStatic
    fun f(x: Float, y: Float): c_2 = c_2(0).apply { r(x, y) }

    /** String concatenation: `prefix + value + suffix`. */
    @JvmStatic
    fun q(prefix: StringBuilder, value: Int, suffix: String): String = prefix.append(value).append(suffix).toString()

    /** The compiler's outlined group step: `endReplaceGroup()`, `startReplaceGroup(key)`, `rememberedValue()`. */
    @JvmStatic
    fun h(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
