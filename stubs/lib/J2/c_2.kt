// Library-name replacement: J2.c_2 is Kotlin's NoWhenBranchMatchedException; c_2(0) is its
// no-message constructor.
package J2

typealias c_2 = NoWhenBranchMatchedException

fun c_2(@Suppress("UNUSED_PARAMETER") defaults: Int): NoWhenBranchMatchedException = NoWhenBranchMatchedException()
