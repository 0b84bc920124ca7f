/*
 * Gives the profile and notice cards the night palette under both capitalised and lower-case
 * names, several of them sharing one entry, such as primary and Accent. MiniPlayer and SharedUtils
 * in this package take Divider, SurfaceMuted and the text colours from here.
 */
package app.ui.util

import app.ui.theme.NightPalette

/** The night palette under the names the profile and notice cards read. */
object ColorPalette {
    val Accent = NightPalette.Accent
    val AccentContainer = NightPalette.AccentSoft
    val OnAccent = NightPalette.OnAccent
    val SecondaryAccent = NightPalette.Teal
    val Highlight = NightPalette.Gold
    val SurfaceMuted = NightPalette.SurfaceMuted
    val Divider = NightPalette.Outline
    val TextPrimary = NightPalette.Text
    val TextSecondary = NightPalette.TextSecondary
    val primary = NightPalette.Accent
    val title = NightPalette.Text
    val body = NightPalette.TextSecondary
    val iconBackground = NightPalette.AccentSoft
    /**
     * Unlike ButtonContainer in the theme's ColorPalette, which is the surface colour, the button
     * container here is the accent colour.
     */
    val buttonContainer = NightPalette.Accent
    val buttonContent = NightPalette.OnAccent
}
