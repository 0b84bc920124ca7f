package app.library

import com.dalvifen.sleep.data.remote.PlaylistDetailDto

/**
 * Each section has its own loading flag, so one section can load while others show data.
 */
data class LibraryUiState(
    val selectedSegment: LibraryTab,
    val favoriteCollections: List<Any>,
    val favoriteTracks: List<Any>,
    val playlists: List<Any>,
    val activePlaylistDetail: PlaylistDetailDto?,
    val historyItems: List<Any>,
    val isLoadingFavorites: Boolean,
    val isLoadingPlaylists: Boolean,
    val isLoadingPlaylistDetail: Boolean,
    val isLoadingHistory: Boolean,
    val isMutating: Boolean,
    val errorMessage: String?,
    val transientMessage: String?,
)
