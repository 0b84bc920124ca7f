package app.notifications.ui

import com.dalvifen.sleep.data.remote.NotificationDto

data class NotificationsUiState(
    val notifications: List<NotificationDto> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
