/*
 * Maps the collection sheets' colour names and their count text style onto NightPalette entries,
 * so a change in NightPalette reaches these sheets.
 */
package app.sleep.ui

import app.ui.theme.NightPalette

/** The night palette under the names the collection sheets read. */
object ColorPalette {
    val background = NightPalette.Background
    val primary = NightPalette.Accent
    val onPrimary = NightPalette.OnAccent
    val secondary = NightPalette.Teal
    /**
     * onSecondary is the same dark OnAccent that onPrimary uses.
     */
    val onSecondary = NightPalette.OnAccent
    val onSurface = NightPalette.Text
    val onSurfaceVariant = NightPalette.TextSecondary
    val mutedText = NightPalette.Muted
    val error = NightPalette.Error
}

object AppTextStyles {
    val count = NightPalette.Numeric
}
