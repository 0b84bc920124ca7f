// Library-name replacement: K3.c_2 is Kotlin's Function1; b is its invoke.
package K3

typealias c_2 = (Any?) -> Any?

fun c_2.b(p1: Any?): Any? = invoke(p1)
