/*
 * Runs SleepUiUtils.SectionCard again when Compose restarts that card on its own, using the width,
 * content, changed mask and defaults captured from the first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.sleep.compose.SleepUiUtils

/** Restart block of SleepUiUtils.SectionCard: re-runs the card with the same width, content and defaults. */
class SectionCardRestart(
    val width: Float,
    val content: ComposableLambda,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // force is ignored. changed or 1 sets the force bit, and the mask passes through the
        // runtime's updateChangedFlags, which the file-level suppressions make reachable.
        SleepUiUtils.SectionCard(width, content, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
