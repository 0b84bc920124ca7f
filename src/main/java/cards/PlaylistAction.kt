/*
 * Holds one of two library actions behind a no-argument function, with kind deciding how first,
 * second and third are cast when it runs. The constructors put the matching values in place, so
 * kind must agree with the constructor used. Any kind other than 4 runs the delete branch.
 */
package cards

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.player.PlayerController
import kotlinx.coroutines.launch

/**
 * Library screen actions: kind 4 plays the open playlist (its unlocked tracks, from the first
 * unlocked one), kind 3 deletes the playlist awaiting confirmation and closes the confirmation.
 */
class PlaylistAction private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : () -> Any? {
    constructor(detail: PlaylistDetailDto, onRequireVip: (Any?) -> Any?, player: PlayerController, kind: Int) :
        this(kind, detail, onRequireVip, player)

    constructor(viewModel: LibraryViewModel, playlist: PlaylistDto, deleteTarget: MutableState<Any?>, kind: Int) :
        this(kind, viewModel, playlist, deleteTarget)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 4) {
            val tracks = (first as PlaylistDetailDto).tracks
            // For example, tracks [locked, open, open] start at the second track. If every track
            // is locked, the first is used, and an empty list plays nothing.
            val start = tracks.firstOrNull { it.accessMode != "locked" } ?: tracks.firstOrNull() ?: return Unit
            SleepUiUtils.playUnlockedTracks(tracks, start, third as PlayerController, second as (Any?) -> Any?)
        } else {
            // Clearing the target closes the confirmation at once; the deletion then runs in the
            // view model's scope.
            val viewModel = first as LibraryViewModel
            val playlist = second as PlaylistDto
            (third as MutableState<Any?>).value = null
            viewModel.viewModelScope.launch { viewModel.deletePlaylist(playlist.id) }
        }
        return Unit
    }
}
