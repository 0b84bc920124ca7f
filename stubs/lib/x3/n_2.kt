// Library-name replacement: x3.n_2.S is the Kotlin standard library's collectionSizeOrDefault (internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x3

import kotlin.collections.collectionSizeOrDefault

object n_2 {
    @JvmStatic
    fun S(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}
