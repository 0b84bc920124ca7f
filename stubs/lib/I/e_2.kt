// Library-name replacement: material3 ButtonDefaults: the field a is ContentPadding, the function a
// is buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) run
// with the given composer.
package I

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object e_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(
        containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int,
    ): ButtonColors {
        val body: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(
                containerColor, contentColor, Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ButtonColors)(composer, 0)
    }

    /** The same on raw colour values; bits 4 and 8 of defaults leave the disabled colours at the library's. */
    @JvmStatic
    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, defaults: Int,
    ): ButtonColors {
        fun color(value: Long, bit: Int) = if (defaults and bit != 0) Color.Unspecified else Color(value.toULong())
        val body: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(
                color(containerColor, 1), color(contentColor, 2), color(disabledContainerColor, 4), color(disabledContentColor, 8),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}
