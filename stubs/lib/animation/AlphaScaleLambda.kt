// Stand-in: animation.AlphaScaleLambda(enter, exit, kind) are Compose animation's private lambdas of
// createGraphicsLayerBlock (kind 0 the alpha spec, 1 the alpha by state, 2 the scale spec, 3 the scale by state);
// the library's by-state ones need its shared transform state. The copy SlideTransitionNode only constructs them,
// and nothing creates that node.
package animation

/**
 * Keeps none of its arguments and has no body, unlike the library's lambdas, which yield alpha and
 * scale values.
 */
class AlphaScaleLambda(enter: EnterTransition, exit: ExitTransition, kind: Int)
