// Stand-in: app.sleep.animation.x_2 is Compose animation's EnterExitState as the copy SlideTransitionNode names two
// of its values, which it compares with the stand-in o.x0's states. Nothing creates that node.
package app.sleep.animation

enum class x_2 { PreEnter, Visible }
