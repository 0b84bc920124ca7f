/*
 * Turns an index into a key by applying keySelector to items[index]; an out-of-range index throws.
 */
package app.content

/** Item key by index: the key selector applied to the list's item. */
class IndexedItemKey(val keySelector: (Any?) -> Any, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])
}
