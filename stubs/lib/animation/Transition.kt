// Stand-in: animation.Transition is Compose animation's Transition as the copy SlideTransitionNode reads it: its
// transition state (with currentState), the State that holds its target state, and its segment (with
// isTransitioningTo). Nothing creates that node.
package animation

abstract class Transition(@JvmField val transitionState: TransitionState, @JvmField val targetState: State) {
    abstract fun getSegment(): Segment

    interface TransitionState {
        fun getCurrentState(): Any?
    }

    interface Segment {
        fun isTransitioningTo(initialState: Any?, targetState: Any?): Boolean
    }
}
