// Library-name replacement: FontWeight (X = SemiBold).
package J0

import androidx.compose.ui.text.font.FontWeight

typealias k_2 = FontWeight

val FontWeight.Companion.X get() = FontWeight.SemiBold
@get:JvmName("getNormal") val FontWeight.Companion.x get() = FontWeight.Normal
@get:JvmName("getMedium") val FontWeight.Companion.y get() = FontWeight.Medium
