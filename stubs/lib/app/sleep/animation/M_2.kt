// Stand-in: app.sleep.animation.M_2 is Compose animation's internal Scale as the copy SlideTransitionNode reads it:
// b is the scale's packed transform origin (a getter with a mangled name in the library); nothing makes one.
package app.sleep.animation

class M_2 private constructor(@JvmField val b: Long)
