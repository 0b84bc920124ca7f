/*
 * Keys each list item by its CollectionSummaryDto id; any other item type fails the cast.
 */
package app.content

import com.dalvifen.sleep.data.remote.CollectionSummaryDto

/** Key selector of the discover collections (kind 16): the collection id. */
class CollectionIdKey(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as CollectionSummaryDto).id
}
