// Library-name replacement: X.l_2.a is Compose UI's Modifier companion (the empty Modifier).
package X

import androidx.compose.ui.Modifier

object l_2 {
    @JvmField val a: Modifier.Companion = Modifier
}
