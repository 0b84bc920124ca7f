// Library-name replacement: W4.w_2 holds the compiler's outlined hash steps of data-class hashCode() and of layout nodes.
package W4

object w_2 {
    /** One hash step: `(hash + value.hashCode()) * factor`. */
    @JvmStatic
    fun c(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** One hash step: `(hash + value.hashCode()) * factor`. */
    @JvmStatic
    fun f(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor

    /** The composite key hash step of a layout node: remember the hash, then set it on the node. */
    @JvmStatic
    fun <T> v(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    /** An outlined string concatenation: `prefix + value`. */
    @JvmStatic
    fun h(value: Int, prefix: String): String = prefix + value
}
