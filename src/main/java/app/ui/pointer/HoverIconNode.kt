/*
 * Tracks whether the pointer is over this node and drives the pointer icon through
 * LocalPointerIconService. An Enter event marks the node hovered and, after a descendant check,
 * sets the text icon. Exit, cancellation or detach clear the flag and hand the icon back to a
 * hovered ancestor found with TraversalVisitor, or restore the default icon. Nothing in this class
 * assigns hasHoverChild.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.platform.LocalPointerIconService
import androidx.compose.ui.unit.IntSize
import app.ui.hover.ChildHoverVisitor
import kotlin.jvm.internal.Ref

/**
 * Pointer input node that sets the pointer icon while the pointer hovers over it.
 */
class HoverIconNode :
    Modifier.Node(), PointerInputModifierNode, CompositionLocalConsumerModifierNode, TraversableNode {

    var isHovered = false
        private set

    var hasHoverChild = false

    /**
     * Ancestor and descendant traversals visit only nodes with this same key, which is why
     * TraversalVisitor can cast each visited node to HoverIconNode.
     */
    override val traverseKey: Any = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        // Events arrive once per pass, so reacting only to Main handles each Enter or Exit a
        // single time.
        if (pass == PointerEventPass.Main) {
            when (pointerEvent.type) {
                PointerEventType.Enter -> {
                    isHovered = true
                    checkChildHover()
                }
                PointerEventType.Exit -> {
                    resetHoverState()
                }
                else -> {
                    // do nothing.
                }
            }
        }
    }

    override fun onCancelPointerInput() {
        resetHoverState()
    }

    override fun onDetach() {
        resetHoverState()
    }

    fun checkChildHover() {
        val child = Ref.BooleanRef()
        child.element = true
        // When hasHoverChild is true, no descendant walk runs and the icon is applied directly.
        // Otherwise ChildHoverVisitor gets the ref, and the icon is applied only if the ref still
        // holds true.
        if (!hasHoverChild) {
            traverseDescendants(ChildHoverVisitor(child))
        }
        if(child.element) {
            applyPointerIcon()
        }
    }

    fun resetHoverState() {
        // If we are not hovered, then we shouldn't need to reset anything
        if (!isHovered) {
            // Makes repeated calls from Exit, cancel and detach harmless: only the first call
            // after Enter does any work.
            return
        }
        isHovered = false

        // Traversal and composition-local reads need an attached node, so a detached node only
        // clears its flag.
        if (isAttached) {
            val ancestor = Ref.ObjectRef<Any?>()
            val visitor = TraversalVisitor(ancestor, 0)
            traverseAncestors { visitor(it) as Boolean }
            if (ancestor.element == null) {
                // use default pointer icon
                currentValueOf(LocalPointerIconService)?.let { pointerIconService ->
                    pointerIconService.setIcon(PointerIcon.Default)
                }
            } else {
                // an ancestor is hovered, let it set the icon
                (ancestor.element as HoverIconNode).applyPointerIcon()
            }
        }
    }

    fun applyPointerIcon() {
        val pointerIcon: PointerIcon = PointerIcon.Text

        val node = Ref.ObjectRef<Any?>()

        val visitor = TraversalVisitor(node, 2)
        traverseAncestors { visitor(it) as Boolean }

        val doResolve = currentValueOf(LocalPointerIconService)

        if (doResolve != null) {
            doResolve.setIcon(pointerIcon)
        }
    }
}
