// Library-name replacement: d1.d_2.z is the Compose runtime's StateFlow.collectAsState() run with the
// given composer. The state it returns is the runtime's own mutable state (produceState), typed so.
package d1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object d_2 {
    @JvmStatic
    fun z(flow: StateFlow<*>, composer: Composer): MutableState<Any?> {
        val body: @Composable () -> Any = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any)(composer, 0) as MutableState<Any?>
    }
}
