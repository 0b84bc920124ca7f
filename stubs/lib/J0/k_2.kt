// Library-name replacement: FontWeight (X = SemiBold).
package J0

import androidx.compose.ui.text.font.FontWeight

typealias k_2 = FontWeight

val FontWeight.Companion.X get() = FontWeight.SemiBold
@get:JvmName("getMedium") val FontWeight.Companion.x get() = FontWeight.Medium
