// Stand-in: animation.Scale is Compose animation's internal Scale as the copy SlideTransitionNode reads it: the
// scale's packed transform origin (a getter with a mangled name in the library); nothing makes one.
package animation

class Scale private constructor(@JvmField val transformOrigin: Long)
