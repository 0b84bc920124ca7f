// Library-name replacement: t.f0_2.a is RowScope's Modifier.weight(1f).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object f0_2 {
    @JvmStatic
    fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
