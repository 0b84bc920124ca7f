// Library-name replacement: material3 Typography (e = headlineMedium, h = titleMedium, ...).
package I

import androidx.compose.material3.Typography

typealias r2_2 = Typography

val r2_2.e get() = headlineMedium
val r2_2.g get() = titleLarge
val r2_2.h get() = titleMedium
val r2_2.k get() = bodyMedium
val r2_2.n get() = labelMedium
val r2_2.o get() = labelSmall
