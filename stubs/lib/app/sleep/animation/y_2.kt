// Stand-in: app.sleep.animation.y_2 is Compose animation's graphics layer block for enter and exit as the copy
// SlideTransitionNode reads what it holds: a the alpha, b the scale and f the transform origin animations, c the
// transition, d the enter and e the exit transition. Nothing creates that node.
package app.sleep.animation

import o.r0_2
import o.x0

class y_2 private constructor(
    @JvmField val a: r0_2?, @JvmField val b: r0_2?, @JvmField val c: x0,
    @JvmField val d: G, @JvmField val e: H_2, @JvmField val f: r0_2?,
)
