// Stand-in: o.q0_2 is Compose's State as the stand-in o.r0_2 returns it (the copy SlideTransitionNode reads value).
package o

interface q0_2 {
    val value: Any?
}
