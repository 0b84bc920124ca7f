package app.sleep.ui2

import app.ui.theme.NightPalette

/** The night palette under the names the dim player screen reads. */
object HomePalette {
    // Read by compiled-form code as raw colour values.
    @JvmField val accentColor: Long = NightPalette.Accent.value.toLong()
    @JvmField val trackColor: Long = NightPalette.Outline.value.toLong()
    val styleIndex = 0
}
