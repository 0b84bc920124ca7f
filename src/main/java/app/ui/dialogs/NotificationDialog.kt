package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.remote.NotificationDto

/** [SleepUiUtils.NotificationDialog]; [onOpenCollection] gets the notification's target collection. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationDialog(notification: NotificationDto, onOpenCollection: ((Int) -> Unit)?, onDismiss: () -> Unit) =
    SleepUiUtils.NotificationDialog(notification, onOpenCollection as ((Any?) -> Any?)?, onDismiss, currentComposer, 0)
