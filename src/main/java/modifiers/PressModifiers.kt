package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.components.pressScaleClickable

/** [pressScaleClickable] in its compiled default-arguments form; bits 1 and 2 of defaults mark enabled and pressedScale as left out. */
object PressModifiers {
    @JvmStatic
    fun pressClickable(modifier: Modifier, enabled: Boolean, pressedScale: Float, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.composed {
            Modifier.pressScaleClickable(
                enabled = if (defaults and 2 == 0) enabled else true,
                pressedScale = if (defaults and 4 == 0) pressedScale else 0.96f,
                onClick = onClick,
            )
        }
}
