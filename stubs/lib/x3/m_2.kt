// Library-name replacement: x3.m_2.O is Kotlin's listOf(vararg elements) over an array.
package x3

object m_2 {
    @JvmStatic fun <T> O(elements: Array<out T>): List<T> = elements.asList()
}
