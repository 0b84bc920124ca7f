// Stand-in: o.r0_2 is Compose animation's Transition.DeferredAnimation as the copy SlideTransitionNode calls it:
// a(transitionSpec, targetValueByState) is animate. The copy hands it stand-in lambdas, and nothing creates that
// node.
package o

interface r0_2 {
    fun a(transitionSpec: Any, targetValueByState: Any): q0_2
}
