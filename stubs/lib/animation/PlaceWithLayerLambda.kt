// Stand-in: animation.PlaceWithLayerLambda(placeable, position, offset, layerBlock, kind) is Compose animation's
// private placement lambda of EnterExitTransitionModifierNode.measure that places the child with the layer block;
// the library's own is typed to its node. The copy SlideTransitionNode only constructs it, and nothing creates that
// node.
package animation

import layout.Placeable

/**
 * Keeps none of its arguments and cannot be invoked, so it places nothing.
 */
class PlaceWithLayerLambda(placeable: Placeable, position: Long, offset: Long, layerBlock: LayerBlockLambda, kind: Int)
