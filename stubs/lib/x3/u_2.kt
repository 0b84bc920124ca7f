// Library-name replacement: x3.u_2.c is Kotlin's empty map (emptyMap()).
package x3

object u_2 {
    @JvmField val c: Map<Any?, Nothing> = emptyMap()
}
