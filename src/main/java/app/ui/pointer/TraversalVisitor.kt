@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.pointer

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

/**
 * One visitor for several traversals: mode picks the behaviour, and resultRef carries the result
 * out of the lambda, so callers read it after the walk ends.
 */
class TraversalVisitor(
    val resultRef: Ref.ObjectRef<Any?>,
    val mode: Int,
) : (Any) -> Any {
    override fun invoke(node: Any): Any {
        return when (mode) {
            0 -> {
                // hovered node; one that also has hasHoverChild set replaces an earlier match
                val n = node as HoverIconNode
                if (resultRef.element == null && n.isHovered) {
                    resultRef.element = n
                } else if (resultRef.element != null && n.hasHoverChild && n.isHovered) {
                    resultRef.element = n
                }
                // Returning true keeps an ancestor walk going, so every ancestor is visited.
                true
            }

            1 -> {
                // first hovered node; its subtree is skipped when it has hasHoverChild set
                val n = node as HoverIconNode
                if (n.isHovered) {
                    resultRef.element = n
                    if (n.hasHoverChild) TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    else TraverseDescendantsAction.ContinueTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            2 -> {
                // hovered node that has hasHoverChild set
                val n = node as HoverIconNode
                if (n.hasHoverChild && n.isHovered) {
                    resultRef.element = n
                }
                true
            }

            3 -> {
                // prefetchStates collection
                val n = node as TraversablePrefetchStateNode
                val handle = n.prefetchState
                val existing = resultRef.element
                @Suppress("UNCHECKED_CAST")
                if (existing == null) {
                    resultRef.element = mutableListOf<Any>(handle)
                } else {
                    (existing as MutableList<Any>).add(handle)
                }
                // Only the outermost prefetch-state node on each branch is collected, because its
                // subtree is skipped.
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                // true when there is no saved state or it has no entry for the key
                val key = node as String
                // Null saved state answers true for every key.
                val savedState = resultRef.element as Bundle? ?: return true
                !savedState.containsKey(key)
            }
        }
    }
}
