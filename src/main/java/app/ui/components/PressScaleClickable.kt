package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sleep.ui.SpringClickModifier

/** Clickable that shrinks to [pressedScale] while pressed and springs back ([SpringClickModifier]). */
@Composable
fun Modifier.pressScaleClickable(
    enabled: Boolean = true,
    pressedScale: Float = 0.96f,
    onClick: () -> Unit,
): Modifier = SpringClickModifier(enabled, pressedScale, true, onClick).apply(this)
