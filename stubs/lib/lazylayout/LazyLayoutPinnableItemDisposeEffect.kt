// Stand-in: the DisposableEffect block of Compose foundation's LazyLayoutPinnableItem composable, for
// its copy SleepUiUtils.LazyLayoutPinnableItem: on dispose, releases the item's pins.
package lazylayout

import androidx.compose.runtime.DisposableEffectScope

class LazyLayoutPinnableItemDisposeEffect(val kind: Int, val item: LazyLayoutPinnableItem) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {
        repeat(item.pinsCountState.intValue) { item.release() }
    }
}
