@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.library.LibraryTab
import app.sleep.compose.SleepUiUtils

/** Restart block of SleepUiUtils.LibraryHeader (kind 1): re-runs the header with the same arguments. */
class HeaderRestart(
    val segment: LibraryTab?,
    val hasPlaylistDetail: Boolean,
    val hasHistory: Boolean,
    val onReload: (() -> Any?)?,
    val onCreatePlaylist: (() -> Any?)?,
    val onClearHistory: (() -> Any?)?,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SleepUiUtils.LibraryHeader(
            segment, hasPlaylistDetail, hasHistory, onReload, onCreatePlaylist, onClearHistory,
            composer as Composer, updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
