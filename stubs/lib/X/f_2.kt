// Library-name replacement: X.f_2 is Compose UI's Alignment.Vertical.
package X

import androidx.compose.ui.Alignment

typealias f_2 = Alignment.Vertical
