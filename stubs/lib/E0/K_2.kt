// Library-name replacement: E0.K_2 is Compose text's TextStyle (d = merge).
package E0

import androidx.compose.ui.text.TextStyle

typealias K_2 = TextStyle

fun K_2.d(other: TextStyle?): TextStyle = merge(other)
