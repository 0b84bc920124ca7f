// Stand-in: animation.GraphicsLayerBlockForEnterExit is Compose animation's graphics layer block for enter and exit
// as the copy SlideTransitionNode reads what it holds: the alpha, scale and transform origin animations, the
// transition, and the enter and exit transitions. Nothing creates that node.
package animation

class GraphicsLayerBlockForEnterExit private constructor(
    @JvmField val alpha: DeferredAnimation?, @JvmField val scale: DeferredAnimation?, @JvmField val transition: Transition,
    @JvmField val enter: EnterTransition, @JvmField val exit: ExitTransition, @JvmField val transformOrigin: DeferredAnimation?,
)
