/*
 * Builds the discover filter row inside a supplied Composer. The row holds a free-only TagPill and
 * a clear-all chip that animates in and out with the selected tag count. Both sit in a full-width
 * row with 8 dp gaps.
 */
package app.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ClearAllChipLambda
import app.sleep.ui.TagPill
import app.ui.theme.ColorPalette

/**
 * Compiled form of the discover filter bar: the free-only pill, and the clear-all chip while tags
 * are selected.
 */
fun FilterBar(freeOnly: Boolean, selectedCount: Int, onFreeOnlyChange: (Any?) -> Any?, onClearTags: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tap passes !freeOnly, so the caller receives the new value rather than a toggle
            // request.
            TagPill("只看免费", freeOnly, ColorPalette.Success, { onFreeOnlyChange(!freeOnly) })
            // The chip shows only while at least one tag is selected; at 0 it animates out instead
            // of vanishing at once.
            AnimatedVisibility(selectedCount > 0) {
                ClearAllChipLambda(selectedCount, onClearTags).invoke(this, currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}
