// Stand-in: animation.ExitTransition is Compose animation's ExitTransition as the copy SlideTransitionNode reads it:
// the data of the transition (an internal getter in the library); nothing makes one.
package animation

/**
 * Unlike the library's sealed ExitTransition, this has no plus operator and no None.
 */
class ExitTransition private constructor(@JvmField val data: TransitionData)
