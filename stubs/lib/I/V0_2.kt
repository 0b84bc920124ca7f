// Library-name replacement: material3 CircularProgressIndicator (indeterminate) in its compiled form,
// (stroke width in dp first); a runs the real one with the given composer.
package I

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object V0_2 {
    @JvmStatic
    fun a(strokeWidth: Number, defaults: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
        val body: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier,
                Color(color.toULong()),
                strokeWidth.toFloat().dp,
                Color(trackColor.toULong()),
                ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
