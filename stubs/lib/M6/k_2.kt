// Library-name replacement: M6.k_2.w is Guava's IntMath.checkedAdd; x caches the Rounded.Headphones icon.
package M6

import com.google.common.math.IntMath

object k_2 {
    @JvmStatic fun w(a: Int, b: Int): Int = IntMath.checkedAdd(a, b)

    /** The cached Rounded.Headphones icon. */
    @JvmField
    var x: androidx.compose.ui.graphics.vector.ImageVector? = null
}
