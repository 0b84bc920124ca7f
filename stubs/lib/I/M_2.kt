// Library-name replacement: I.M_2 holds material3 buttons in compiled form, run with the given
// composer, library defaults where the default mask says so (d = IconButton).
package I

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object M_2 {
    @JvmStatic
    fun d(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            IconButton(
                onClick,
                if (defaults and 2 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 4 == 0) enabled else true,
                if (defaults and 8 == 0 && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                if (defaults and 16 == 0) interactionSource else null,
            ) { content(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
