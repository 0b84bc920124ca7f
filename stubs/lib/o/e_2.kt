// Library-name replacement: o.e_2.l is Compose animation's spring(dampingRatio, stiffness, visibilityThreshold)
// in its default-arguments form; bits 0-2 of defaults mark the parameters left at the library default.
package o

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object e_2 {
    @JvmStatic
    fun <T> l(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> =
        spring(
            dampingRatio = if (defaults and 1 == 0) dampingRatio else Spring.DampingRatioNoBouncy,
            stiffness = if (defaults and 2 == 0) stiffness else Spring.StiffnessMedium,
            visibilityThreshold = if (defaults and 4 == 0) visibilityThreshold else null,
        )
}
