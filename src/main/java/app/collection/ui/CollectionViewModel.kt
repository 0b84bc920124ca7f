/*
 * Keeps a single MutableStateFlow of CollectionDetailUiState that every action changes through
 * update and copy. Loads run through RefreshCollection with a version number from requestCounter.
 * Favourite, feedback and playlist actions each launch in viewModelScope, turn API errors into
 * messages with parseApiError and rethrow cancellation. A collector started in init copies the
 * vault repository's entries into the state, keyed by track id.
 */
package app.collection.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.remote.FavoriteRequest
import com.dalvifen.sleep.data.remote.FeedbackRequest
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.remote.parseApiError
import com.dalvifen.sleep.data.vault.VaultRepository
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collection detail screen: the collection, its favourite marks, the user's playlists (for adding a
 * track) and the vault state of its tracks.
 */
class CollectionViewModel(
    internal val api: NocturneApi,
    internal val vaultDownloads: VaultRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(
        CollectionDetailUiState(0, null, false, emptySet(), emptyList(), emptyMap(), false, false, false, false, null, null, null, null),
    )

    // Bumped for every load; RefreshCollection drops the results of older ones.
    internal val requestCounter = AtomicLong(0L)

    init {
        viewModelScope.launch {
            // This collector runs for the view model's lifetime. Each emission replaces the whole
            // map, and if two entries share a trackId, associateBy keeps the last one.
            vaultDownloads.entries.collect { entries ->
                uiState.update { it.copy(vaultDownloads = entries.associateBy { entry -> entry.trackId }) }
            }
        }
    }

    fun loadCollection(collectionId: Int) {
        // The counter is incremented before launch, so two quick calls get versions 1 and 2, and
        // the first coroutine already holds an out-of-date number when it finishes.
        val requestVersion = requestCounter.incrementAndGet()
        // errorMessage is cleared at once so an earlier failure does not stay on screen while the
        // new load runs. Nothing happens before a detail has loaded.
        uiState.update { it.copy(collectionId = collectionId, isLoading = true, errorMessage = null) }
        viewModelScope.launch { RefreshCollection(collectionId, requestVersion, this@CollectionViewModel)() }
    }

    fun toggleFavoriteCollection() {
        // State is read once here, so the coroutine chooses add or remove from this snapshot's
        // flag, not from the state when the request returns.
        val state = uiState.value
        val detail = state.detail ?: return
        viewModelScope.launch {
            try {
                val favorited = if (state.isCollectionFavorited) {
                    api.removeFavorite(targetType = "collection", targetId = detail.id)
                    false
                } else {
                    // Adding takes the favorited flag from the response, while removing sets false
                    // without reading one.
                    api.addFavorite(FavoriteRequest(targetType = "collection", targetId = detail.id)).favorited
                }
                uiState.update {
                    it.copy(
                        isCollectionFavorited = favorited,
                        transientMessage = if (favorited) "已收藏合集" else "已取消收藏合集",
                    )
                }
            } catch (error: Throwable) {
                // Cancellation is rethrown so that leaving the screen ends the coroutine rather
                // than showing a message.
                if (error is CancellationException) throw error
                uiState.update { it.copy(transientMessage = error.parseApiError().message) }
            }
        }
    }

    /** The track sheet lists the playlists by name; choosing one adds the track to it. */
    fun applyTrackOption(track: TrackDto, playlistName: String) {
        // The first playlist with a matching name is used, so of two playlists with the same name
        // the earlier one gets the track; a name with no match does nothing.
        val playlist = uiState.value.playlists.firstOrNull { it.name == playlistName } ?: return
        viewModelScope.launch { AddTrackToPlaylist(playlist.id, track.id, this@CollectionViewModel)() }
    }

    /** Text typed in the track sheet names a new playlist that starts with the track. */
    fun submitTrackText(track: TrackDto, name: String) {
        viewModelScope.launch { CreatePlaylistWithTrack(name, this@CollectionViewModel, track.id)() }
    }

    /** Queues one track for the vault; false when it is already queued, downloading or stored. */
    fun saveTrackToVault(track: TrackDto, collectionId: Int, collectionTitle: String): Boolean {
        val status = uiState.value.vaultDownloads[track.id]?.status
        // Only a missing entry or a failed one is queued, so a failed download can be retried but
        // an active or finished one cannot.
        if (status != null && status != VaultTrackEntity.STATUS_FAILED) return false
        vaultDownloads.saveTrack(track, collectionId, collectionTitle)
        return true
    }

    fun submitFeedback(category: String, content: String) {
        // Taps while a submission is in flight are ignored, so one piece of feedback is not sent
        // twice.
        if (uiState.value.isSubmittingFeedback) return
        // The content is trimmed first, so whitespace-only text counts as empty and gets the error
        // message instead of a request.
        val text = content.trim()
        if (text.isEmpty()) {
            uiState.update { it.copy(feedbackErrorMessage = "请输入反馈或求资源内容", feedbackSuccessMessage = null) }
            return
        }
        uiState.update { it.copy(isSubmittingFeedback = true, feedbackErrorMessage = null, feedbackSuccessMessage = null) }
        viewModelScope.launch {
            try {
                api.submitFeedback(FeedbackRequest(collectionId = uiState.value.collectionId, category = category.trim(), content = text))
                uiState.update { it.copy(isSubmittingFeedback = false, feedbackSuccessMessage = "已收到您的反馈，我们会尽快处理并在通知中心回复") }
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                uiState.update { it.copy(isSubmittingFeedback = false, feedbackErrorMessage = error.parseApiError().message) }
            }
        }
    }

    fun resetFeedbackStatus() {
        uiState.update { it.copy(feedbackSuccessMessage = null, feedbackErrorMessage = null) }
    }

    fun showMessage(message: String) {
        uiState.update { it.copy(transientMessage = message) }
    }

    fun consumeSnackbarMessage() {
        uiState.update { it.copy(transientMessage = null) }
    }

    companion object {
        fun factory(api: NocturneApi, vaultDownloads: VaultRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { CollectionViewModel(api, vaultDownloads) } }
    }
}
