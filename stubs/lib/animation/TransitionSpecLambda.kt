// Stand-in: animation.TransitionSpecLambda(node, kind) are Compose animation's private spec lambdas of
// EnterExitTransitionModifierNode (kind 0 sizeTransitionSpec, 1 slideSpec), which are typed to the library's own
// node. The copy SlideTransitionNode only constructs them, and nothing creates that node.
package animation

import app.sleep.animation.SlideTransitionNode

/**
 * Keeps neither argument and cannot be invoked, so it yields no spec.
 */
class TransitionSpecLambda(node: SlideTransitionNode, kind: Int)
