// Library-name replacement: material3 CircularProgressIndicator (indeterminate) in its compiled form,
// with its stroke width fixed at 2 dp; a runs the real one with the given composer.
package I

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object V0_2 {
    @JvmStatic
    fun a(strokeCap: Int, defaults: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
        val body: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier,
                Color(color.toULong()),
                2.dp,
                Color(trackColor.toULong()),
                if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
