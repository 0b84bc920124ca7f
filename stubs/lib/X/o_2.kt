// Library-name replacement: X.o_2 is Compose UI's Modifier; f is then(other).
package X

import androidx.compose.ui.Modifier

typealias o_2 = Modifier

fun o_2.f(other: Modifier): Modifier = then(other)
