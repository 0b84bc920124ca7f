package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.sleep.ui.LabelChip as SleepLabelChip

/** A status label ([app.sleep.ui.LabelChip]). */
@Composable
fun StatusChip(label: String, color: Color, background: Color) = SleepLabelChip(label, color, background)

@Composable
fun StatusBadge(label: String, color: Color, background: Color) = SleepLabelChip(label, color, background)

/** The label chip in a colour running from [start]; [end] tints its background. */
@Composable
fun LabelChip(text: String, start: Color, end: Color) = SleepLabelChip(text, start, end.copy(alpha = 0.18f))
