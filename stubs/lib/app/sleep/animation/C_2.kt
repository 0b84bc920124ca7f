// Stand-in: app.sleep.animation.C_2(placeable, placement, offset, layerBlock, kind) is Compose animation's private
// placement lambda of EnterExitTransitionModifierNode.measure that places the child with the layer block; the
// library's own is typed to its node. The copy SlideTransitionNode only constructs it, and nothing creates that node.
package app.sleep.animation

import I.l0_2
import t0.O_2

class C_2(placeable: O_2, placement: Long, offset: Long, layerBlock: l0_2, kind: Int)
