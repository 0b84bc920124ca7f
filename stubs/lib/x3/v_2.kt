// Library-name replacement: x3.v_2.c is Kotlin's empty set (emptySet()).
package x3

object v_2 {
    @JvmField val c: Set<Nothing> = emptySet()
}
