// Library-name replacement: t.m_2.h is Compose foundation's Arrangement.spacedBy (size in dp).
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object m_2 {
    /** `Arrangement.spacedBy(space)` */
    @JvmStatic
    fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
}
