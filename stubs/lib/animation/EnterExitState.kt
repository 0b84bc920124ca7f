// Stand-in: animation.EnterExitState is Compose animation's EnterExitState as the copy SlideTransitionNode names two
// of its values, which it compares with the stand-in animation.Transition's states. Nothing creates that node.
package animation

/**
 * Lacks the library's PostExit value.
 */
enum class EnterExitState { PreEnter, Visible }
