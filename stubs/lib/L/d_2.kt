// Library-name replacement: L.d_2.U is the Compose runtime's Updater.set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    /** `Updater.set(value, setter)` on the node being emitted. */
    @JvmStatic fun <T, V> U(setter: T.(V) -> Unit, composer: Composer, value: V) =
        Updater<T>(composer).set(value, setter)
}
