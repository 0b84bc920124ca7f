/*
 * View model for the library screen that holds one LibraryUiState flow and fills it from
 * NocturneApi. Each load method launches in viewModelScope, sets its own loading flag and clears
 * feedback. It then writes either the fetched data or an empty list plus the parsed error message.
 * Playlist detail loads are tagged through requestCounter so only the newest one writes. Track
 * moves read the shown detail, build the new order locally and hand it to reorderTracks. Favourite
 * removal and deletion go to removeFavoriteCollectionNow, removeFavoriteTrackNow and
 * DeletePlaylistAction.
 */
package app.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.library.removeFavoriteCollection as removeFavoriteCollectionNow
import app.library.removeFavoriteTrack as removeFavoriteTrackNow

/**
 * Owns library UI state; every write goes through _uiState.update so concurrent coroutines do not
 * overwrite each other's fields.
 */
class LibraryViewModel(
    internal val api: NocturneApi,
) : ViewModel() {
    /**
     * Arguments are positional, so their order must follow LibraryUiState's constructor
     * parameters.
     */
    internal val _uiState = MutableStateFlow(
        LibraryUiState(
            LibraryTab.FAVORITES,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            emptyList(),
            false,
            false,
            false,
            false,
            false,
            null,
            null,
        ),
    )

    /**
     * The same flow as _uiState; actions and UI callbacks update it too.
     */
    val uiState: MutableStateFlow<LibraryUiState> = _uiState

    /**
     * Generation counter for detail loads: only the load holding the latest value may write its
     * result.
     */
    internal val requestCounter = AtomicLong(0L)

    /** Load ALL playlists -> uiState.playlists */
    fun loadPlaylists() {
        // Each call starts its own coroutine and overlapping calls are not merged. Whichever call
        // finishes last decides the playlists and the loading flag.
        viewModelScope.launch {
            // Clear the previous error and message so stale feedback is not shown during the
            // reload.
            _uiState.update { it.copy(isLoadingPlaylists = true, errorMessage = null, transientMessage = null) }
            try {
                // Any thrown error goes to the catch. On success, playlists.items replaces the
                // whole list.
                val playlists = api.getPlaylists()
                _uiState.update {
                    it.copy(
                        isLoadingPlaylists = false,
                        playlists = playlists.items,
                        errorMessage = null,
                    )
                }
            } catch (throwable: Throwable) {
                // The catch also receives CancellationException; this rethrows it so a cancelled
                // load writes no error and keeps the list.
                currentCoroutineContext().ensureActive()
                // errorMessage and transientMessage get the same parsed text. clearError resets
                // only errorMessage, so transientMessage stays until the next load clears it.
                val parsed = throwable.parseApiError()
                // On failure the list is emptied rather than left stale.
                _uiState.update {
                    it.copy(
                        isLoadingPlaylists = false,
                        playlists = emptyList(),
                        errorMessage = parsed.message,
                        transientMessage = parsed.message,
                    )
                }
            }
        }
    }

    /** Load favorites -> uiState.favoriteCollections, favoriteTracks */
    fun loadFavorites() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingFavorites = true, errorMessage = null, transientMessage = null) }
            try {
                // Collections and tracks come from one call. Both lists are therefore replaced
                // together, or both emptied on failure.
                val favorites = api.getFavorites()
                _uiState.update {
                    it.copy(
                        isLoadingFavorites = false,
                        favoriteCollections = favorites.collections,
                        favoriteTracks = favorites.tracks,
                        errorMessage = null,
                    )
                }
            } catch (throwable: Throwable) {
                currentCoroutineContext().ensureActive()
                val parsed = throwable.parseApiError()
                _uiState.update {
                    it.copy(
                        isLoadingFavorites = false,
                        favoriteCollections = emptyList(),
                        favoriteTracks = emptyList(),
                        errorMessage = parsed.message,
                        transientMessage = parsed.message,
                    )
                }
            }
        }
    }

    /** Load recent plays -> uiState.historyItems */
    fun reloadHistory() {
        // Fetches play history into historyItems; the playlists list is not touched.
        viewModelScope.launch {
            // This shares errorMessage and transientMessage with the other loads. Starting a
            // history reload therefore hides an error that a playlists or favourites load has just
            // set.
            _uiState.update { it.copy(isLoadingHistory = true, errorMessage = null, transientMessage = null) }
            try {
                val history = api.getPlayHistory()
                _uiState.update {
                    it.copy(
                        isLoadingHistory = false,
                        historyItems = history.items,
                        errorMessage = null,
                    )
                }
            } catch (throwable: Throwable) {
                currentCoroutineContext().ensureActive()
                val parsed = throwable.parseApiError()
                _uiState.update {
                    it.copy(
                        isLoadingHistory = false,
                        historyItems = emptyList(),
                        errorMessage = parsed.message,
                        transientMessage = parsed.message,
                    )
                }
            }
        }
    }

    /** Load detail -> uiState.activePlaylistDetail */
    fun loadPlaylistDetail(playlistId: Int) {
        // Taken before launch, so ordering follows call order. E.g. loads for 3 then 7 get ids 1
        // and 2; the reply for 3 arrives with counter at 2 and is dropped.
        val requestId = requestCounter.incrementAndGet()
        viewModelScope.launch {
            // Reset detail so the previous playlist is not shown under the new id while loading.
            _uiState.update {
                it.copy(
                    activePlaylistDetail = null,
                    isLoadingPlaylistDetail = true,
                    errorMessage = null,
                    transientMessage = null,
                )
            }
            try {
                // The counter can move while this call is suspended. That is why the check below
                // sits inside update, at write time, and not before the call.
                val detail = api.getPlaylistDetail(playlistId)
                _uiState.update {
                    // Ignore stale responses if user navigated away or loaded another playlist
                    if (requestCounter.get() != requestId) {
                        // Returning the same state makes the update a no-op.
                        // isLoadingPlaylistDetail keeps the value the newer load set.
                        return@update it
                    }
                    it.copy(
                        isLoadingPlaylistDetail = false,
                        activePlaylistDetail = detail,
                        errorMessage = null,
                    )
                }
            } catch (throwable: Throwable) {
                currentCoroutineContext().ensureActive()
                val parsed = throwable.parseApiError()
                _uiState.update {
                    // Same guard as the success path, so a stale failure cannot clear a newer
                    // detail or show its error.
                    if (requestCounter.get() != requestId) {
                        return@update it
                    }
                    it.copy(
                        isLoadingPlaylistDetail = false,
                        activePlaylistDetail = null,
                        errorMessage = parsed.message,
                        transientMessage = parsed.message,
                    )
                }
            }
        }
    }

    /**
     * Builds the new track order from the shown detail and sends it via reorderTracks. Does
     * nothing if another playlist is shown, an index is out of range, or both indices are equal.
     */
    fun moveTrack(
        playlistId: Int,
        fromIndex: Int,
        toIndex: Int,
    ) {
        // Reads the current snapshot once. The new order is built from this view even if the state
        // changes before reorderTracks runs.
        val detail = _uiState.value.activePlaylistDetail
        if (detail == null || detail.id != playlistId) {
            Job().complete()
            return
        }

        // Works on a copy, so the detail held in uiState keeps its old order here.
        val current = detail.tracks.toMutableList()
        // Both indices are checked against the same list. For example, with 4 tracks, indices 0 to
        // 3 pass, while 4 or -1 return early.
        if (fromIndex !in current.indices || toIndex !in current.indices || fromIndex == toIndex) {
            Job().complete()
            return
        }

        // toIndex is the item's final position: [a,b,c,d] from 0 to 2 becomes [b,c,d], then
        // [b,c,a,d].
        val moved = current.removeAt(fromIndex)
        current.add(toIndex, moved)

        // Runs in viewModelScope, so it is cancelled with the ViewModel; callers get no handle to
        // await it.
        viewModelScope.launch {
            // Only ids are sent, in the new order. Moving index 0 to 2 in [a,b,c,d] sends the ids
            // of b, c, a, d.
            reorderTracks(
                playlistId = playlistId,
                trackIds = current.map { it.id },
            )
        }
    }

    fun closePlaylistDetail() {
        // Only the detail is cleared. isLoadingPlaylistDetail and both messages keep their values.
        _uiState.update { it.copy(activePlaylistDetail = null) }
    }

    /**
     * Returns the launched Job, so a caller can wait for or cancel the removal. The work itself is
     * done by removeFavoriteCollectionNow.
     */
    fun removeFavoriteCollection(collectionId: Int): Job =
        viewModelScope.launch { removeFavoriteCollectionNow(collectionId) }

    /**
     * Same shape as removeFavoriteCollection, for a single track id.
     */
    fun removeFavoriteTrack(trackId: Int): Job =
        viewModelScope.launch { removeFavoriteTrackNow(trackId) }

    /**
     * Suspends the caller until the DeletePlaylistAction built for this view model and id has run.
     * The action is invoked directly, not launched.
     */
    suspend fun deletePlaylist(playlistId: Int) = DeletePlaylistAction(this, playlistId)()

    fun clearError() {
        // transientMessage is left as it is, so only the persistent error goes away.
        _uiState.update { it.copy(errorMessage = null) }
    }

    companion object {
        /**
         * The provider runs the initializer only when it has no stored instance, and it then
         * builds one with this api.
         */
        fun factory(api: NocturneApi): ViewModelProvider.Factory =
            viewModelFactory { initializer { LibraryViewModel(api) } }
    }
}
