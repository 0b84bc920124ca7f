/*
 * Gives these screens their colour, text-style and file-size names, each one read from
 * NightPalette, so several names share one value (AccentSoft and AccentSurface, Outline and
 * divider). The top-level vals, AppColors and ColorPalette hold no state of their own; they only
 * alias palette entries.
 */
package app.theme

import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.NightPalette

// The night palette under the names these screens read.
val Accent = NightPalette.Accent
val AccentSoft = NightPalette.AccentSoft
/**
 * AccentSurface is the same colour as AccentSoft; giving one a new value here leaves the other
 * unchanged.
 */
val AccentSurface = NightPalette.AccentSoft
val OnAccent = NightPalette.OnAccent
val Highlight = NightPalette.Teal
/**
 * HighlightSoft is Teal at 16% alpha.
 */
val HighlightSoft = NightPalette.Teal.copy(alpha = 0.16f)
/**
 * LabelEmphasis keeps Numeric's tabular digits and only adds SemiBold weight.
 */
val LabelEmphasis = NightPalette.Numeric.copy(fontWeight = FontWeight.SemiBold)
val TextPrimary = NightPalette.Text
val TextSecondary = NightPalette.TextSecondary
val TextTertiary = NightPalette.Muted
val SurfaceRaised = NightPalette.SurfaceRaised
val SurfaceElevated = NightPalette.SurfaceRaised
val Outline = NightPalette.Outline
val Positive = NightPalette.Success
val SuccessText = NightPalette.Success
val Caution = NightPalette.Warning
val Destructive = NightPalette.Error
val ErrorText = NightPalette.Error
val NumericStyle = NightPalette.Numeric
val SubtitleTextStyle = NightPalette.Numeric

/**
 * Delegates to NightPalette.bytes: 1536 gives "1.5 KB", and negative sizes read as "0 B".
 */
fun formatFileSize(bytes: Long): String = NightPalette.bytes(bytes)

object AppColors {
    val Background = NightPalette.Background
    // On the JVM both Background and background would compile to getBackground(); the JvmName
    // gives this one its own getter so the two don't clash.
    @get:JvmName("backgroundLower") val background = NightPalette.Background
    val navBar = NightPalette.Surface
    val CardBackground = NightPalette.Surface
    val FieldContainer = NightPalette.Field
    val FieldBorder = NightPalette.Outline
    val Placeholder = NightPalette.Subtle
    val TextPrimary = NightPalette.Text
    val TextSecondary = NightPalette.TextSecondary
    val TextMuted = NightPalette.Muted
}

object ColorPalette {
    val primary = NightPalette.Accent
    val secondary = NightPalette.Teal
    val surface = NightPalette.Surface
    val chip = NightPalette.SurfaceMuted
    val border = NightPalette.Outline
    val divider = NightPalette.Outline
    val textPrimary = NightPalette.Text
    val textSecondary = NightPalette.TextSecondary
    val muted = NightPalette.Muted
    val mutedSoft = NightPalette.Subtle
    val gold = NightPalette.Gold
    val goldSoft = NightPalette.GoldSoft
    /**
     * onGold uses the dark OnAccent colour.
     */
    val onGold = NightPalette.OnAccent
    val error = NightPalette.Error
}
