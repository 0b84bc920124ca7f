// Stand-in: app.sleep.animation.z_2(enter, exit, kind) are Compose animation's private lambdas of
// createGraphicsLayerBlock (kind 0 the alpha spec, 1 the alpha by state, 2 the scale spec, 3 the scale by state);
// the library's by-state ones need its shared transform state. The copy SlideTransitionNode only constructs them,
// and nothing creates that node.
package app.sleep.animation

class z_2(enter: G, exit: H_2, kind: Int)
