// Library-name replacement: I.c_2 is material3's BottomSheetDefaults (a = the instance); a(...) is its
// DragHandle in compiled form, run with the given composer, library defaults where the mask says so.
package I

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class c_2 private constructor() {
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            BottomSheetDefaults.DragHandle(
                if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 2 == 0) width.dp else 32.dp,
                if (defaults and 4 == 0) height.dp else 4.dp,
                if (defaults and 8 == 0 && shape != null) shape else MaterialTheme.shapes.extraLarge,
                if (defaults and 16 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField val a = c_2()
    }
}
