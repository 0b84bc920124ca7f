// Stand-in: app.sleep.animation.S_2 is Compose animation's internal TransitionData as the copy SlideTransitionNode
// reads it: c is the scale of the data; nothing makes one.
package app.sleep.animation

class S_2 private constructor(@JvmField val c: M_2?)
