// Library-name replacement: compiled.Modifiers holds Compose modifiers on raw values (sizes in dp as plain
// numbers, colours as raw values), for Java and the compiled-form Kotlin that pass them so:
// size(modifier, size) is modifier.size(size.dp), background(modifier, color, shape) is
// modifier.background(Color(color), shape) and border(modifier, width, color, shape) is
// modifier.border(width.dp, Color(color), shape).
package compiled

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Modifiers {
    /** `modifier.size(size.dp)` */
    @JvmStatic
    fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** `modifier.background(Color(color), shape)` */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** `modifier.border(width.dp, Color(color), shape)` */
    @JvmStatic
    fun border(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, Color(color.toULong()), shape)
}
