// Stand-in for an unidentified library name: e1.f_2.n is an unidentified composable that takes a Float (left
// to its default) and a content; it runs the content with the given composer.
package e1

import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic
    fun n(value: Float, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?)(composer, 0)
    }
}
