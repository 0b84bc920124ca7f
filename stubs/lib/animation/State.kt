// Stand-in: animation.State is Compose's State as the stand-in animation.DeferredAnimation returns it (the copy
// SlideTransitionNode reads value).
package animation

interface State {
    val value: Any?
}
