// Library-name replacement: d0.a_2 reads Compose geometry's CornerRadius from its packed value
// (b = x, c = y).
package d0

import androidx.compose.ui.geometry.CornerRadius

object a_2 {
    @JvmStatic fun b(cornerRadius: Long): Float = CornerRadius(cornerRadius).x

    @JvmStatic fun c(cornerRadius: Long): Float = CornerRadius(cornerRadius).y
}
