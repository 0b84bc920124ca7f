// Library-name replacement: foundation's former internal AndroidBringIntoViewParent; hands the
// request on to ui's public bringIntoView, which reaches the hosting Android view.
package androidx.compose.foundation.relocation

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

fun AndroidBringIntoViewParent(node: DelegatableNode): BringIntoViewParent =
    BringIntoViewParent { _, boundsProvider -> node.bringIntoView(boundsProvider) }
