// Stand-in: animation.LayerBlockLambda(a, b, c, kind) are Compose animation's private lambdas of
// createGraphicsLayerBlock as the copy SlideTransitionNode makes them: kind 9 the transform origin by state (origin,
// enter, exit), kind 8 the graphics layer block (alpha, scale and origin states). The library's own need its shared
// transform state; the copy only constructs these, and nothing creates that node.
package animation

/**
 * Keeps none of its arguments and cannot be invoked, unlike the library's lambdas.
 */
class LayerBlockLambda(a: Any?, b: Any?, c: Any?, kind: Int)
