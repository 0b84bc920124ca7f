// Library-name replacement: y3.g_2() is Kotlin's internal ListBuilder(), the list that buildList fills.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y3

import kotlin.collections.builders.ListBuilder

fun <E> g_2(): MutableList<E> = ListBuilder()
