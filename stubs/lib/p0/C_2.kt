// Library-name replacement: p0.C_2 is Compose UI's PointerInputScope.
package p0

import androidx.compose.ui.input.pointer.PointerInputScope

typealias C_2 = PointerInputScope
