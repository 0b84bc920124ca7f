// Stand-in: C.h(placeable, kind) are Compose animation's private placement lambdas of
// EnterExitTransitionModifierNode.measure that place the child as it is (kinds 5 and 6); the copy
// SlideTransitionNode only constructs them, and nothing creates that node.
package C

import t0.O_2

class h(placeable: O_2, kind: Int)
