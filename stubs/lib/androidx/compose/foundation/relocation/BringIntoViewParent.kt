// Library-name replacement: foundation's former internal BringIntoViewParent, which Compose 1.12
// no longer has (its role moved to ui's BringIntoViewModifierNode).
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

fun interface BringIntoViewParent {
    suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)

    companion object TraverseKey
}
