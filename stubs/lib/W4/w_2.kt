// Library-name replacement: W4.w_2 holds the compiler's outlined hash steps of data-class hashCode().
package W4

object w_2 {
    /** One hash step: `(hash + value.hashCode()) * factor`. */
    @JvmStatic
    fun c(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** One hash step: `(hash + value.hashCode()) * factor`. */
    @JvmStatic
    fun f(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
