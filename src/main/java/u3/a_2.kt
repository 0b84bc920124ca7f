package u3

import app.ui.theme.NightPalette

/** The night palette's glow tints, as raw colour values, for the backdrops drawn behind screens. */
object a_2 {
    @JvmField val g: Long = NightPalette.Accent.value.toLong()
    @JvmField val i: Long = NightPalette.Teal.value.toLong()
    @JvmField val k: Long = NightPalette.Indigo300.value.toLong()
}
