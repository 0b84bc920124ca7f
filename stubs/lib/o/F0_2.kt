// Library-name replacement: o.F0_2.a is Compose animation's Float.VectorConverter (the first converter of its
// VectorConverters file, judged from the call shape; it is read only to load the class).
package o

import androidx.compose.animation.core.VectorConverter

object F0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a = E0_2(
        Float.VectorConverter.convertToVector as (Any?) -> Any?,
        Float.VectorConverter.convertFromVector as (Any?) -> Any?,
    )
}
