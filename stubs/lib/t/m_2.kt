// Library-name replacement: t.m_2 holds Compose foundation's Arrangement members (sizes in dp).
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

object m_2 {
    /** `Arrangement.Top` */
    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    /** `Arrangement.SpaceAround` */
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** `Arrangement.SpaceBetween` */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** `Arrangement.spacedBy(space)` */
    @JvmStatic
    fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

    /** `Arrangement.spacedBy(space, alignment)` */
    @JvmStatic
    fun i(space: Number, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.toFloat().dp, alignment)
}
