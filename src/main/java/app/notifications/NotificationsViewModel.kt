package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.notifications.ui.NotificationsUiState
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationsViewModel(
    internal val api: NocturneApi,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                val response = api.getNotifications()
                _uiState.update { it.copy(notifications = response.items, isLoading = false) }
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                _uiState.update { it.copy(isLoading = false, errorMessage = error.parseApiError().message) }
            }
        }
    }

    fun markRead(notificationId: Int) {
        viewModelScope.launch {
            runCatching { api.markNotificationRead(notificationId) }
                .onFailure { if (it is CancellationException) throw it }
        }
    }

    companion object {
        fun factory(api: NocturneApi): ViewModelProvider.Factory =
            viewModelFactory { initializer { NotificationsViewModel(api) } }
    }
}
