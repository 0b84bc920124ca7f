// Library-name replacement: t.e_2.a is Compose foundation's Spacer(modifier), run with the given composer.
package t

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) {
        val body: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `Modifier.statusBarsPadding()` (a guess: only the call shape shows it) */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
