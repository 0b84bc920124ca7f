/*
 * Shows the notification list from the view model's state flow and picks one of four bodies in
 * order: a spinner, an error with retry, an empty notice, or the list. Loading and errors replace
 * the body only while the list is empty, so a reload or a failed refresh keeps the rows already
 * shown.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notifications.NotificationsViewModel
import app.theme.AppColors
import app.ui.components.SurfaceCard

/**
 * The notification centre: the list, a retry on a load error; tapping a notification marks it read
 * and opens its collection through [onOpenCollection].
 */
@Composable
fun NotificationScreen(
    viewModel: NotificationsViewModel,
    onBack: () -> Unit,
    onOpenCollection: (Any?) -> Unit,
    modifier: Modifier?,
) {
    // Delegated from collectAsState, so each new uiState value recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    // A null modifier falls back to the plain Modifier, and the header row stays above every body
    // case.
    Column((modifier ?: Modifier).fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回", tint = AppColors.TextPrimary)
            }
            Text("消息通知", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge)
        }
        // Copied to a local so the null check in the when branch smart-casts it to String for
        // Text.
        val errorMessage = state.errorMessage
        when {
            // Branch order matters. With isLoading true and an error set on an empty list, the
            // spinner wins. With rows present, neither the spinner nor the error shows and the
            // list renders.
            state.isLoading && state.notifications.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                CircularProgressIndicator()
            }
            errorMessage != null && state.notifications.isEmpty() -> Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(errorMessage, color = AppColors.TextSecondary)
                // The error body remains until a new state clears errorMessage, sets isLoading on
                // the empty list, or brings rows.
                TextButton(onClick = viewModel::load) { Text("重试") }
            }
            state.notifications.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("暂无通知", color = AppColors.TextMuted)
            }
            else -> LazyColumn(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                // Rows are keyed by id, so ids must be unique in the list because Compose rejects
                // duplicate keys. A tap calls markRead before opening, and a notification without
                // targetCollectionId is only marked read.
                items(state.notifications, key = { it.id }) { notification ->
                    SurfaceCard(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(16.dp),
                        onClick = {
                            viewModel.markRead(notification.id)
                            notification.targetCollectionId?.let(onOpenCollection)
                        },
                    ) {
                        Text(notification.title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                        // A blank content string leaves the title alone on the card.
                        if (notification.content.isNotBlank()) {
                            Text(notification.content, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
