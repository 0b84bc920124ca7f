// Library-name replacement: app.render.b_2(iterator) is the Kotlin standard library's IndexingIterator, which
// Iterator.withIndex gives.
package app.render

fun <T> b_2(iterator: Iterator<T>): Iterator<IndexedValue<T>> = iterator.withIndex()
