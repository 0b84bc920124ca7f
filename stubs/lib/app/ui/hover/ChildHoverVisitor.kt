// Stand-in for a library lambda: app.ui.hover.ChildHoverVisitor(flag) is the descendant walk of the copied
// hover node (HoverIconNode.checkChildHover); the library's own lambda is private and typed to its own node.
// A hovered node below clears flag, so this node leaves the icon to it, and the walk ends.
package app.ui.hover

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.ui.pointer.HoverIconNode
import kotlin.jvm.internal.Ref

class ChildHoverVisitor(private val flag: Ref.BooleanRef) : (TraversableNode) -> TraverseDescendantsAction {
    override fun invoke(node: TraversableNode): TraverseDescendantsAction {
        if (!(node as HoverIconNode).isHovered) return TraverseDescendantsAction.ContinueTraversal
        flag.element = false
        return TraverseDescendantsAction.CancelTraversal
    }
}
