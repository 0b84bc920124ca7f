// Stand-in: v0.w_2 is Compose UI's LayoutModifierNode as the copy SlideTransitionNode implements it: d is measure,
// a, b, g and h the intrinsic sizes. The real measure has a mangled name that a Java class can't declare.
package v0

import t0.F
import t0.H_2
import t0.I_2

interface w_2 {
    fun a(scope: N_2, measurable: F, value: Int): Int

    fun b(scope: N_2, measurable: F, value: Int): Int

    fun d(measureScope: I_2, measurable: F, constraints: Long): H_2

    fun g(scope: N_2, measurable: F, value: Int): Int

    fun h(scope: N_2, measurable: F, value: Int): Int
}
