/*
 * Holds one immutable snapshot of the library screen: the selected tab, favorites, playlists, the
 * open playlist detail and play history, with a separate loading flag per area plus mutation,
 * error and one-off message fields.
 */
package app.library

import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto

data class LibraryUiState(
    val selectedSegment: LibraryTab,
    val favoriteCollections: List<CollectionSummaryDto>,
    val favoriteTracks: List<TrackDto>,
    val playlists: List<PlaylistDto>,
    val activePlaylistDetail: PlaylistDetailDto?,
    val historyItems: List<PlayHistoryItemDto>,
    val isLoadingFavorites: Boolean,
    val isLoadingPlaylists: Boolean,
    val isLoadingPlaylistDetail: Boolean,
    val isLoadingHistory: Boolean,
    val isMutating: Boolean,
    val errorMessage: String?,
    val transientMessage: String?,
)
