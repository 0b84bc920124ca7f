// Stand-in: Compose foundation's private LazyLayoutPinnableItem class, the pinnable item that the
// LazyLayoutPinnableItem composable remembers per key. Foundation keeps its state fields private in
// another form; only SleepUiUtils.LazyLayoutPinnableItem, the copy of that composable, which
// nothing calls, uses it. pin and release only count the pins.
package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class LazyLayoutPinnableItem(val key: Any?, val pinnedItemList: LazyLayoutPinnedItemList?) {
    @JvmField val indexState = mutableIntStateOf(-1)
    @JvmField val pinsCountState = mutableIntStateOf(0)
    @JvmField val parentHandleState = mutableStateOf<Any?>(null)
    @JvmField val parentPinnableContainerState = mutableStateOf<Any?>(null)

    fun pin() {
        pinsCountState.intValue++
    }

    /**
     * No positive-count check, so the count can go negative; foundation's release throws instead.
     */
    fun release() {
        pinsCountState.intValue--
    }
}
