// Library-name replacement: k0.z_2.a is Compose UI's DefaultFillType (PathFillType.NonZero) as its value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

import androidx.compose.ui.graphics.vector.DefaultFillType

object z_2 {
    @JvmField val a: Int = DefaultFillType.value
}
