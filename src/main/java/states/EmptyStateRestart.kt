@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package states

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sleep.compose.SleepUiUtils

/** Restart block of SleepUiUtils.EmptyState (kind 1): re-runs the card with the same arguments. */
class EmptyStateRestart(
    val title: String?,
    val message: String?,
    val actionText: String?,
    val showAction: Boolean,
    val onAction: (() -> Any?)?,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SleepUiUtils.EmptyState(title, message, actionText, showAction, onAction, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
