// Dispose effect of SleepUiUtils.ObserveFlowState (u.t_2): on dispose, releases the item's pins.
package u

import androidx.compose.runtime.DisposableEffectScope
import v.v_2

class t_2(val kind: Int, val item: v_2) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {
        repeat(item.d.intValue) { item.b() }
    }
}
