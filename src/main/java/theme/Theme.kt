package theme

import app.ui.theme.NightPalette

// The night palette under the names these screens read.
val NumericTextStyle = NightPalette.Numeric

fun formatDuration(seconds: Int): String = NightPalette.duration(seconds)

object AppColors {
    // Lower-case names are read by compiled-form code as raw colour values.
    @JvmField val accent: Long = NightPalette.Accent.value.toLong()
    @JvmField val accentContainer: Long = NightPalette.AccentSoft.value.toLong()
    @JvmField val onAccent: Long = NightPalette.OnAccent.value.toLong()
    @JvmField val textPrimary: Long = NightPalette.Text.value.toLong()
    @JvmField val textSecondary: Long = NightPalette.TextSecondary.value.toLong()
    @JvmField val textTertiary: Long = NightPalette.Muted.value.toLong()
    @JvmField val iconBackground: Long = NightPalette.SurfaceMuted.value.toLong()
    @JvmField val outline: Long = NightPalette.Outline.value.toLong()
    @JvmField val highlight: Long = NightPalette.Teal.value.toLong()
    @JvmField val warning: Long = NightPalette.Warning.value.toLong()
    @JvmField val alert: Long = NightPalette.Error.value.toLong()
    @JvmField val PrimaryColor: Long = NightPalette.Accent.value.toLong()
    @JvmField val SecondaryColor: Long = NightPalette.Teal.value.toLong()
    @JvmField val OnPrimaryColor: Long = NightPalette.OnAccent.value.toLong()
    @JvmField val TitleColor: Long = NightPalette.Text.value.toLong()
    @JvmField val CardColor: Long = NightPalette.Surface.value.toLong()
    @JvmField val BorderColor: Long = NightPalette.Outline.value.toLong()
    @JvmField val ErrorColor: Long = NightPalette.Error.value.toLong()
    @JvmField val GlowColor: Long = NightPalette.Accent.copy(alpha = 0.35f).value.toLong()
}

object Palette {
    // Lower-case names are read by compiled-form code as raw colour values.
    @JvmField val accent: Long = NightPalette.Accent.value.toLong()
    @JvmField val onAccent: Long = NightPalette.OnAccent.value.toLong()
    @JvmField val highlight: Long = NightPalette.Teal.value.toLong()
    @JvmField val highlightBackground: Long = NightPalette.Teal.copy(alpha = 0.16f).value.toLong()
    @JvmField val textPrimary: Long = NightPalette.Text.value.toLong()
    @JvmField val textSecondary: Long = NightPalette.TextSecondary.value.toLong()
    @JvmField val textMuted: Long = NightPalette.Muted.value.toLong()
    @JvmField val surfaceMuted: Long = NightPalette.SurfaceMuted.value.toLong()
    @JvmField val dialogBackground: Long = NightPalette.SurfaceRaised.value.toLong()
    @JvmField val dialogBorder: Long = NightPalette.Outline.value.toLong()
    val Accent = NightPalette.Accent
    val AccentContainer = NightPalette.AccentSoft
    val OnAccent = NightPalette.OnAccent
    val Border = NightPalette.Outline
    val Divider = NightPalette.Outline
    val CardSurface = NightPalette.Surface
    val FieldBackground = NightPalette.Field
    val TextPrimary = NightPalette.Text
    val TextSecondary = NightPalette.TextSecondary
    val TextMuted = NightPalette.Muted
    val FreeTag = NightPalette.Success
    val FreeTagBackground = NightPalette.SuccessSoft
    val VipTag = NightPalette.Gold
    val VipTagBackground = NightPalette.GoldSoft
}

object ColorPalette {
    val primary = NightPalette.Text
    val muted = NightPalette.Muted
    val subtle = NightPalette.Subtle
    val accent = NightPalette.Accent
    val surface = NightPalette.Surface
    val selectedSurface = NightPalette.AccentSoft
    val border = NightPalette.Outline

    // Read from Java as raw colour values.
    @JvmField val textColor: Long = NightPalette.Text.value.toLong()
    @JvmField val iconColor: Long = NightPalette.TextSecondary.value.toLong()
    @JvmField val mutedColor: Long = NightPalette.Muted.value.toLong()
    @JvmField val accentColor: Long = NightPalette.Accent.value.toLong()
}

object SleepColors {
    // Read by compiled-form code as raw colour values.
    @JvmField val background: Long = NightPalette.Background.value.toLong()
    @JvmField val tabBarBackground: Long = NightPalette.Surface.value.toLong()
    @JvmField val cardBackground: Long = NightPalette.SurfaceRaised.value.toLong()
    @JvmField val outline: Long = NightPalette.Outline.value.toLong()
    @JvmField val highlightOutline: Long = NightPalette.Indigo300.value.toLong()
    @JvmField val accent: Long = NightPalette.Accent.value.toLong()
    @JvmField val textPrimary: Long = NightPalette.Text.value.toLong()
    @JvmField val textSecondary: Long = NightPalette.TextSecondary.value.toLong()
    @JvmField val error: Long = NightPalette.Error.value.toLong()
}

object DurationFormat {
    val numeralStyle = NightPalette.Numeric

    fun format(seconds: Int): String = NightPalette.duration(seconds)
}

object Formatting {
    val numberStyle = NightPalette.Numeric

    fun formatDuration(seconds: Int): String = NightPalette.duration(seconds)
}

object TimeText {
    val numberStyle = NightPalette.Numeric

    fun formatSeconds(seconds: Int): String = NightPalette.duration(seconds)
}
