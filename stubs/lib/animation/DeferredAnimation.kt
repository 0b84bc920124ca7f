// Stand-in: animation.DeferredAnimation is Compose animation's Transition.DeferredAnimation as the copy
// SlideTransitionNode calls it: animate(transitionSpec, targetValueByState). The copy hands it stand-in lambdas, and
// nothing creates that node.
package animation

interface DeferredAnimation {
    fun animate(transitionSpec: Any, targetValueByState: Any): State
}
