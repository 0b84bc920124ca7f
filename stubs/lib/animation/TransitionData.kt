// Stand-in: animation.TransitionData is Compose animation's internal TransitionData as the copy SlideTransitionNode
// reads it: the scale of the data; nothing makes one.
package animation

class TransitionData private constructor(@JvmField val scale: Scale?)
