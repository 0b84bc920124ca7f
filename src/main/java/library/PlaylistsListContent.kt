package library

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.sleep.ui.CardComposables
import cards.Cards
import com.dalvifen.sleep.data.remote.PlaylistDto

/**
 * The playlist list (kind 0), run as the lazy list's content: one card per playlist, a tap opens it,
 * its row ([CardComposables] kind 3) renames or deletes it.
 */
class PlaylistsListContent(
    val playlists: List<*>,
    val onOpenPlaylist: ((Any?) -> Any?)?,
    val onRenamePlaylist: ((Any?) -> Any?)?,
    val onDeletePlaylist: ((Any?) -> Any?)?,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(playlists as List<PlaylistDto>, key = { it.id }) { playlist ->
            Cards.Card(
                null, null, 0L, PaddingValues(16.dp), { onOpenPlaylist?.invoke(playlist.id) }, false,
                CardComposables({ p: Any? -> onRenamePlaylist?.invoke(p) }, playlist, { p: Any? -> onDeletePlaylist?.invoke(p) }),
                currentComposer, 0, 39,
            )
        }
        return Unit
    }
}
