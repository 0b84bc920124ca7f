package R3

import com.dalvifen.sleep.data.remote.CollectionSummaryDto

/** Key selector of the discover collections (kind 16): the collection id. */
class m_2(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as CollectionSummaryDto).id
}
