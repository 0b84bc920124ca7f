// Library-name replacement: t0.M_2.a is Compose UI's LocalPinnableContainer.
package t0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.LocalPinnableContainer

object M_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: ProvidableCompositionLocal<Any?> = LocalPinnableContainer as ProvidableCompositionLocal<Any?>
}
