// Stand-in: animation.EnterTransition is Compose animation's EnterTransition as the copy SlideTransitionNode reads
// it: the data of the transition (an internal getter in the library); nothing makes one.
package animation

/**
 * Unlike the library's sealed EnterTransition, this has no plus operator and no None.
 */
class EnterTransition private constructor(@JvmField val data: TransitionData)
