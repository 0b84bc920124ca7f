// Library-name replacement: X.b_2 holds Compose UI's Alignment constants.
package X

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val y: Alignment = Alignment.Center
    @JvmField val Z: Alignment = Alignment.BottomCenter
    @JvmField val B1: Alignment.Vertical = Alignment.Top
    @JvmField val C1: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val D1: Alignment.Horizontal = Alignment.Start
    @JvmField val E1: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val F1: Alignment.Horizontal = Alignment.End
}
