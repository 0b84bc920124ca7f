/*
 * Adapts Section for callers that pass every argument plus a Composer, a changed mask and a
 * defaults bitmask, such as the history list and the notification dialog. Each set bit in defaults
 * makes the matching argument fall back to a default value. content may be a ComposableLambda or a
 * plain three-argument function.
 */
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.sleep.theme.Outline
import app.sleep.ui.Section

/** [Section] under the name the library screen uses, called in compiled form. */
object Cards {
    /** Bits of [defaults]: 0 modifier, 1 shape, 2 tint, 4 onClick, 5 enabled take Section's defaults. */
    @JvmStatic
    fun Card(
        modifier: Modifier?, shape: Shape?, tint: Long, contentPadding: PaddingValues, onClick: (() -> Any?)?,
        enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A bit that is clear means the argument was given. For example, defaults 55 sets bits 0,
        // 1, 2, 4 and 5, so only contentPadding and content are taken as passed.
        fun given(i: Int) = defaults and (1 shl i) == 0
        // onClick is dropped when bit 4 is set, so a tap does nothing even if a lambda was passed.
        val click = if (given(4)) onClick else null
        // tint arrives as a 64-bit packed colour value, and toULong restores it unchanged,
        // matching the raw Long fields of the theme's ColorPalette.
        val body: @Composable () -> Unit = {
            Section(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                shape = if (given(1) && shape != null) shape else RoundedCornerShape(20.dp),
                tint = if (given(2)) Color(tint.toULong()) else Outline,
                contentPadding = contentPadding,
                onClick = click?.let { { it() } },
                enabled = if (given(5)) enabled else true,
            ) {
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            }
        }
        // changed is not used; the body always runs against composer with mask 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
