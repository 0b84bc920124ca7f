package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.sleep.ui.SurfaceContent
import app.ui.util.CardContainer

/** Tells that the session ended (signed in on another device); [onConfirm] leads back to login. */
@Composable
fun SessionExpiredDialog(message: String, onConfirm: () -> Unit) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        CardContainer {
            with(SurfaceContent(message, onConfirm, 0)) { render() }
        }
    }
}
