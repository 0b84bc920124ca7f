/*
 * Draws a selectable TagPill in the accent colour by running it with the Composer the caller
 * supplies.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.ui.TagPill

/** Compiled form of the selectable chip: TagPill run with the given composer. */
object Chips {
    @JvmStatic
    fun SelectableChip(label: String, selected: Boolean, accent: Long, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier, and the result of onClick is
        // discarded.
        val body: @Composable () -> Unit = { TagPill(label, selected, Color(accent.toULong()), { onClick() }, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
