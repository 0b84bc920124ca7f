// Library-name replacement: app.sleep.animation.N_2.a is Compose animation's animateColorAsState(targetValue,
// animationSpec, label) in its compiled form, run with the given composer.
package app.sleep.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object N_2 {
    @JvmStatic
    fun a(targetValue: Long, animationSpec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, defaults: Int): State<Color> {
        var state: State<Color>? = null
        val body: @Composable () -> Unit = {
            state = animateColorAsState(Color(targetValue.toULong()), animationSpec, label)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
