/*
 * Holds one immutable snapshot of the collection detail screen: the loaded detail, the favourites,
 * the playlists and the vault downloads, plus a busy flag for each operation and four message
 * fields.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity

/**
 * detail is nullable, so consumers must handle the screen before a detail arrives. Each operation
 * has its own busy flag, so they are tracked independently.
 */
data class CollectionDetailUiState(
    val collectionId: Int,
    val detail: CollectionDetailDto?,
    val isCollectionFavorited: Boolean,
    val favoriteTrackIds: Set<Int>,
    val playlists: List<PlaylistDto>,
    val vaultDownloads: Map<Int, VaultTrackEntity>,
    val isLoading: Boolean,
    val isLoadingPlaylists: Boolean,
    val isSubmittingFeedback: Boolean,
    val isMutatingPlaylist: Boolean,
    val errorMessage: String?,
    val transientMessage: String?,
    val feedbackSuccessMessage: String?,
    val feedbackErrorMessage: String?
)
