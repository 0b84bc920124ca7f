// Library-name replacement: Q0.e_2 is Compose UI's Dp; c is its value.
package Q0

import androidx.compose.ui.unit.Dp

typealias e_2 = Dp

val e_2.c: Float get() = value
