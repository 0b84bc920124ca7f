// Library-name replacement: L.l_2.a is the Compose runtime's Composer.Empty.
package L

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField val a: Any = Composer.Empty
}
