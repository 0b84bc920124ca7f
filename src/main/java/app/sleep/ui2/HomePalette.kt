package app.sleep.ui2

import app.ui.theme.NightPalette

/** The night palette under the names the dim player screen reads. */
object HomePalette {
    val accentColor = NightPalette.Accent
    val trackColor = NightPalette.Outline
}
