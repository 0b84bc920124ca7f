// Library-name replacement: Compose runtime statics (Y = updateChangedFlags, U = Updater.set, M = mutableStateOf,
// e = LaunchedEffect).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
}
