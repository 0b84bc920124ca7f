// Library-name replacement: Compose runtime statics (Y = updateChangedFlags).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.updateChangedFlags

object d_2 {
    @JvmStatic fun Y(flags: Int): Int = updateChangedFlags(flags)
}
