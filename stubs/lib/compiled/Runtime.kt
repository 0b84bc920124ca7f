// Library-name replacement: the Compose runtime's effects and state calls in their compiled form,
// each run with the given composer: LaunchedEffect(key, block), DisposableEffect(key, effect),
// CompositionLocalProvider(value, content) and StateFlow.collectAsState(). The state that
// collectAsState returns is the runtime's own mutable state (produceState), typed so.
package compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object Runtime {
    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun LaunchedEffect(block: (Any?, Any?) -> Any?, composer: Composer, key: Any?) {
        @Suppress("UNCHECKED_CAST")
        val effect = block as suspend CoroutineScope.() -> Unit
        val body: @Composable () -> Unit = { androidx.compose.runtime.LaunchedEffect(key, effect) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun DisposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
        val body: @Composable () -> Unit = {
            androidx.compose.runtime.DisposableEffect(key) { effect(this) as DisposableEffectResult }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.runtime.CompositionLocalProvider(value, content = content as @Composable () -> Unit)
        }
        // The caller's changed flags are dropped and 0 is passed, unlike the compiled
        // CompositionLocalProvider, which receives them.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** StateFlow.collectAsState() */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState<Any?> {
        val body: @Composable () -> Any = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any)(composer, 0) as MutableState<Any?>
    }
}
