package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.ui.LabelChip

/** The dialog's tag line ([LabelChip]); a null modifier stands for none. */
@Composable
fun DialogTag(label: String, color: Color, background: Color, modifier: Modifier?) =
    LabelChip(label, color, background, modifier ?: Modifier)
