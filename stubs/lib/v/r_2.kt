// Restart block of SleepUiUtils.ObserveFlowState (v.r_2): re-runs it with the same arguments.
package v

import androidx.compose.runtime.Composer
import app.sleep.compose.SleepUiUtils

class r_2(
    val key: Any?,
    val index: Int,
    val pinnedItemList: w_2?,
    val content: T.b_2?,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        SleepUiUtils.ObserveFlowState(key, index, pinnedItemList, content, composer, L.d_2.Y(changed or 1))
    }
}
