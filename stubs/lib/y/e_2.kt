// Library-name replacement: y.e_2 holds Compose foundation's shapes: a = CircleShape, a(size) =
// RoundedCornerShape(size dp).
package y

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
