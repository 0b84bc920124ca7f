// Stand-in: animation.PlaceLambda(placeable, kind) are Compose animation's private placement lambdas of
// EnterExitTransitionModifierNode.measure that place the child as it is (kinds 5 and 6); the copy
// SlideTransitionNode only constructs them, and nothing creates that node.
package animation

import layout.Placeable

/**
 * Keeps neither argument and cannot be invoked, so it places nothing.
 */
class PlaceLambda(placeable: Placeable, kind: Int)
