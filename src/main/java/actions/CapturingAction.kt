/*
 * Runs one of several click bodies as a no-argument function, choosing the body by kind and
 * casting captured and target to what that body needs; every branch returns Unit.
 */
package actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.profile.pasteCode
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto

/**
 * Click action; [kind] selects the body: 5 opens the rename dialog for the playlist whose detail
 * is shown, 6 selects a segment tab, 11 closes the logout dialog and logs out, 13 pastes a card
 * code.
 */
class CapturingAction(val captured: Any?, val kind: Int, val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 6 and any other unlisted kind reach else, which calls captured with target as its
        // only argument, so captured must then be a one-argument function or the cast throws.
        when (kind) {
            5 -> {
                val detail = captured as PlaylistDetailDto
                (target as MutableState<Any?>).value = PlaylistDto(detail.id, detail.name, detail.trackCount, detail.updatedAt)
            }
            // The dialog state is set to false before captured runs, so the dialog is already
            // closed even if the logout call throws.
            11 -> {
                (target as MutableState<Any?>).value = false
                (captured as () -> Any?)()
            }
            13 -> pasteCode(captured as ClipboardManager, target as MutableState<String>)
            else -> (captured as (Any?) -> Any?)(target)
        }
        return Unit
    }
}
