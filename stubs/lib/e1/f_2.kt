// Library-name replacement: e1.f_2 holds Compose foundation modifiers (s = border(width dp, color, shape)).
// n is a stand-in: an unidentified composable that takes a Float (left to its default) and a
// content; it runs the content with the given composer.
package e1

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic
    fun s(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, Color(color.toULong()), shape)

    @JvmStatic
    fun n(value: Float, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?)(composer, 0)
    }
}
