// Library-name replacement: Compose runtime statics (Y = updateChangedFlags, U = Updater.set, M = mutableStateOf,
// e = LaunchedEffect, c = DisposableEffect, a = CompositionLocalProvider).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

object d_2 {
    @JvmStatic fun Y(flags: Int): Int = updateChangedFlags(flags)

    /** `Updater.set(value, setter)` on the node being emitted. */
    @JvmStatic fun <T, V> U(setter: T.(V) -> Unit, composer: Composer, value: V) =
        Updater<T>(composer).set(value, setter)

    /** `mutableStateOf(value, policy)` */
    @JvmStatic fun M(value: Any?, policy: Any?): MutableState<Any?> {
        @Suppress("UNCHECKED_CAST")
        return mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)
    }

    /** `LaunchedEffect(key, block)` run with the given composer. */
    @JvmStatic fun e(block: (Any?, Any?) -> Any?, composer: Composer, key: Any?) {
        @Suppress("UNCHECKED_CAST")
        val effect = block as suspend CoroutineScope.() -> Unit
        val body: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `DisposableEffect(key, effect)` run with the given composer. */
    @JvmStatic fun c(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
        val body: @Composable () -> Unit = { DisposableEffect(key) { effect(this) as DisposableEffectResult } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `CompositionLocalProvider(value, content)` run with the given composer. */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
