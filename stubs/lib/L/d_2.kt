// Library-name replacement: Compose runtime statics (Y = updateChangedFlags, U = Updater.set).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags

object d_2 {
    @JvmStatic fun Y(flags: Int): Int = updateChangedFlags(flags)

    /** `Updater.set(value, setter)` on the node being emitted. */
    @JvmStatic fun <T, V> U(setter: T.(V) -> Unit, composer: Composer, value: V) =
        Updater<T>(composer).set(value, setter)
}
