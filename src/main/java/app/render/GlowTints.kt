package app.render

import app.ui.theme.NightPalette

/** The night palette's glow tints, as raw colour values, for the backdrops drawn behind screens. */
object GlowTints {
    @JvmField val accent: Long = NightPalette.Accent.value.toLong()
    @JvmField val teal: Long = NightPalette.Teal.value.toLong()
    @JvmField val indigo: Long = NightPalette.Indigo300.value.toLong()
}
