// Library-name replacement: t.w_2.a is Compose foundation's ColumnScopeInstance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

object w_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}
