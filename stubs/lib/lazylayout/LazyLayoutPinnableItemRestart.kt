// Stand-in: the restart block of Compose foundation's LazyLayoutPinnableItem composable, for its copy
// SleepUiUtils.LazyLayoutPinnableItem: re-runs it with the same arguments.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.sleep.compose.SleepUiUtils

class LazyLayoutPinnableItemRestart(
    val key: Any?,
    val index: Int,
    val pinnedItemList: LazyLayoutPinnedItemList?,
    val content: ComposableLambda?,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        SleepUiUtils.LazyLayoutPinnableItem(key, index, pinnedItemList, content, composer, updateChangedFlags(changed or 1))
    }
}
