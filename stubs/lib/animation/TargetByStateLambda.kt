// Stand-in: animation.TargetByStateLambda(node, targetSize, kind) are Compose animation's private target-by-state
// lambdas of EnterExitTransitionModifierNode.measure (kind 0 the size, 1 the offset, 2 the slide offset), which are
// typed to the library's own node. The copy SlideTransitionNode only constructs them, and nothing creates that node.
package animation

import app.sleep.animation.SlideTransitionNode

/**
 * Keeps none of its arguments and cannot be invoked, so it yields no target.
 */
class TargetByStateLambda(node: SlideTransitionNode, targetSize: Long, kind: Int)
