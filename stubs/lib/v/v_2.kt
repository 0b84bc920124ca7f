// Stand-in for Compose foundation's pinnable item (v.v_2), whose state fields foundation 1.12
// keeps private in another form; only SleepUiUtils.ObserveFlowState, which nothing calls, uses it.
package v

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class v_2(val key: Any?, val pinnedItemList: w_2?) {
    @JvmField val c = mutableIntStateOf(-1)
    @JvmField val d = mutableIntStateOf(0)
    @JvmField val e = mutableStateOf<Any?>(null)
    @JvmField val f = mutableStateOf<Any?>(null)

    fun a() {
        d.intValue++
    }

    fun b() {
        d.intValue--
    }
}
