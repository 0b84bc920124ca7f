package cards

import L.d_2
import T.b_2
import androidx.compose.runtime.Composer
import app.sleep.compose.SleepUiUtils

/** Restart block of SleepUiUtils.SectionCard: re-runs the card with the same width, content and defaults. */
class SectionCardRestart(
    val width: Float,
    val content: b_2,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SleepUiUtils.SectionCard(width, content, composer as Composer, d_2.Y(changed or 1), defaults)
        return Unit
    }
}
