// Stand-in: o.x0 is Compose animation's Transition as the copy SlideTransitionNode reads it: a is its transition
// state (k() = currentState), d its target state, f() its segment (a(from, to) = isTransitioningTo). Nothing
// creates that node.
package o

abstract class x0(@JvmField val a: TransitionState, @JvmField val d: q0_2) {
    abstract fun f(): Segment

    interface TransitionState {
        fun k(): Any?
    }

    interface Segment {
        fun a(initialState: Any?, targetState: Any?): Boolean
    }
}
