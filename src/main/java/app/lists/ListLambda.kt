package app.lists

/** Content type of a list item by index; the discover collections (kind 1) have none. */
class ListLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
