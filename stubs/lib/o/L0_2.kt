// Library-name replacement: o.L0_2.a is Compose animation's Rect.VisibilityThreshold (the first value of its
// VisibilityThresholds file, judged from the call shape; it is read only to load the class).
package o

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.geometry.Rect

object L0_2 {
    @JvmField val a: Any = Rect.VisibilityThreshold
}
