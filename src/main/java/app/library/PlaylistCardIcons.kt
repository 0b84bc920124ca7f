/*
 * Casts two shared PlaylistDialogContent instances to composable content so the playlist row's
 * buttons can draw them.
 */
package app.library

import androidx.compose.runtime.Composable

/** The playlist row's rename and delete buttons' icons: PlaylistDialogContent ids 6 and 7. */
@Suppress("UNCHECKED_CAST")
object PlaylistCardIcons {
    val Rename = PlaylistDialogContent.`INSTANCE$6` as @Composable () -> Unit

    val Delete = PlaylistDialogContent.`INSTANCE$7` as @Composable () -> Unit
}
