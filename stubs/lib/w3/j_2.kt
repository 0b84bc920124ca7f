// Library-name replacement: w3.j_2 is Kotlin's Pair (c = first, d = second).
package w3

typealias j_2 = Pair<Any?, Any?>

val j_2.c: Any? get() = first

val j_2.d: Any? get() = second
