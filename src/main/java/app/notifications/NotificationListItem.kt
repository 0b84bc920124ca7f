package app.notifications

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.components.SurfaceCard
import com.dalvifen.sleep.data.remote.NotificationDto

/** One notification of the list: a tap marks it read and opens it. */
@Composable
fun NotificationListItem(notification: NotificationDto, viewModel: NotificationsViewModel, onOpen: () -> Unit) {
    SurfaceCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        onClick = {
            viewModel.markRead(notification.id)
            onOpen()
        },
    ) {
        Text(notification.title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        if (notification.content.isNotBlank()) {
            Text(notification.content, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
