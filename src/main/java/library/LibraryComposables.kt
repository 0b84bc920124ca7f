/*
 * Keeps the library screen's snackbar, button and reload contents in fields created once with the
 * object, so every call site passes Compose the same lambda instance.
 */
package library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.library.ClearButton
import app.library.CreatePlaylistButton
import app.library.PlaylistDialogContent
import app.library.PlaylistSnackbar

/** The library screen's shared composable contents, as [app.library.ComposableLambdaCache] holds them. */
object LibraryComposables {
    /**
     * Each snackbar message is drawn by PlaylistSnackbar.
     */
    @JvmField
    val snackbarContent: @Composable (SnackbarData) -> Unit = { PlaylistSnackbar(it) }

    @JvmField
    val createPlaylistButtonContent: @Composable RowScope.() -> Unit = { CreatePlaylistButton() }

    /**
     * The row content here is ClearButton.
     */
    @JvmField
    val clearHistoryButtonContent: @Composable RowScope.() -> Unit = { ClearButton() }

    /** The refresh icon (PlaylistDialogContent id 3). */
    @JvmField
    val reloadButtonContent: Any = PlaylistDialogContent.`INSTANCE$3`
}
