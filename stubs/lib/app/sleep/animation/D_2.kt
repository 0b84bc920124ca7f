// Stand-in: app.sleep.animation.D_2(node, targetSize, kind) are Compose animation's private target-by-state lambdas
// of EnterExitTransitionModifierNode.measure (kind 0 the size, 1 the offset, 2 the slide offset), which are typed to
// the library's own node. The copy SlideTransitionNode only constructs them, and nothing creates that node.
package app.sleep.animation

class D_2(node: SlideTransitionNode, targetSize: Long, kind: Int)
