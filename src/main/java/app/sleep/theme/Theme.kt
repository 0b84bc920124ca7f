package app.sleep.theme

import app.ui.theme.NightPalette

// The night palette under the names the sleep screens read.
val TextPrimary = NightPalette.Text
val TextSecondary = NightPalette.TextSecondary
val SurfaceMuted = NightPalette.SurfaceMuted
val Outline = NightPalette.Outline
val SectionGradientEnd = NightPalette.Surface
val CardGradientEnd = NightPalette.Background.copy(alpha = 0.85f)
val DigitTextStyle = NightPalette.Digits

fun formatRemaining(seconds: Int): String = NightPalette.duration(seconds)
