// Stand-in: t0.F is Compose UI's Measurable as the copy SlideTransitionNode calls it: a(constraints) measures,
// a0, b, d0 and W are the intrinsic sizes. The real measure has a mangled name that Java can't call.
package t0

interface F {
    fun a(constraints: Long): O_2

    fun a0(value: Int): Int

    fun b(value: Int): Int

    fun d0(value: Int): Int

    fun W(value: Int): Int
}
