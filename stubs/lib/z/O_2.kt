// Library-name replacement: z.O_2.b is Compose UI's PointerIcon.Text, the hover icon of the foundation text
// fields, the only ones in the app that set one (judged from the call shape: one fixed icon).
package z

import androidx.compose.ui.input.pointer.PointerIcon

object O_2 {
    val b: PointerIcon = PointerIcon.Text
}
