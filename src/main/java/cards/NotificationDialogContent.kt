/*
 * Fills the notification dialog with a card when the dialog calls it with a Composer. The card's
 * content is the CardComposables layout built from the notification, the action and dismiss
 * callbacks, and kind.
 */
package cards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.sleep.ui.CardComposables
import com.dalvifen.sleep.data.remote.NotificationDto

/**
 * Body of SleepUiUtils.NotificationDialog, run as the dialog's compiled (Composer, changed)
 * content: a card holding the notification layout of [CardComposables] (kind 0).
 */
class NotificationDialogContent(
    val notification: NotificationDto?,
    val onAction: ((Any?) -> Any?)?,
    val onDismiss: () -> Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The defaults mask 55 leaves only the 20dp padding and the content as given, so the card
        // has no tap action. changed is ignored.
        Cards.Card(
            null, null, 0L, PaddingValues(20.dp), null, false,
            CardComposables(onAction, notification, onDismiss, kind), composer as Composer, 0, 55,
        )
        return Unit
    }
}
