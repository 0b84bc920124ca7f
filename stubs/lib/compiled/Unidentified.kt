// Stand-in for an unidentified library composable in its compiled form: compiled.Unidentified.Wrapper(value,
// content, composer, changed, defaults) takes a Float (every caller leaves it to its default) and a content,
// and runs the content with the given composer. No body names the composable it stands for.
package compiled

import androidx.compose.runtime.Composer

object Unidentified {
    @JvmStatic
    fun Wrapper(value: Float, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?)(composer, 0)
    }
}
