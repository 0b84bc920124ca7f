// Library-name replacement: e0.T_2 is Compose graphics' SolidColor, made from a raw colour value.
package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias T_2 = SolidColor

fun T_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
