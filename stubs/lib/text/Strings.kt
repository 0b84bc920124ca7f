// Library-name replacement: text.Strings is the compiler's outlined string concatenation.
package text

object Strings {
    @JvmStatic
    fun concat(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
}
