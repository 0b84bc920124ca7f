/*
 * Maps the library and profile tabs to Material rounded icons, and both functions hold no state
 * and only return the icon.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LibraryMusic
import androidx.compose.material.icons.rounded.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the library and profile tabs. */
object TabIcons {
    fun library(): ImageVector = Icons.Rounded.LibraryMusic

    fun profile(): ImageVector = Icons.Rounded.Person
}
