// Library-name replacement: v0.j_2 holds Compose UI's ComposeUiNode constructor and setters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v0

import androidx.compose.ui.node.ComposeUiNode

internal object j_2 {
    /** ComposeUiNode.Constructor */
    @JvmField val b = ComposeUiNode.Constructor
    /** ComposeUiNode.SetModifier */
    @JvmField val d = ComposeUiNode.SetModifier
    /** ComposeUiNode.SetResolvedCompositionLocals */
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    /** ComposeUiNode.SetMeasurePolicy */
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    /** ComposeUiNode.SetCompositeKeyHash */
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
}
