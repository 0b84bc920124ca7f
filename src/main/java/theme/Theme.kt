package theme

import app.ui.theme.NightPalette

// The night palette under the names these screens read.
val NumericTextStyle = NightPalette.Numeric

fun formatDuration(seconds: Int): String = NightPalette.duration(seconds)

object AppColors {
    val accent = NightPalette.Accent
    val accentContainer = NightPalette.AccentSoft
    val onAccent = NightPalette.OnAccent
    val textPrimary = NightPalette.Text
    val textSecondary = NightPalette.TextSecondary
    val textTertiary = NightPalette.Muted
    val iconBackground = NightPalette.SurfaceMuted
    val outline = NightPalette.Outline
    val warning = NightPalette.Warning
    val alert = NightPalette.Error
    val PrimaryColor = NightPalette.Accent
    val SecondaryColor = NightPalette.Teal
    val OnPrimaryColor = NightPalette.OnAccent
    val TitleColor = NightPalette.Text
    val CardColor = NightPalette.Surface
    val BorderColor = NightPalette.Outline
    val ErrorColor = NightPalette.Error
    val GlowColor = NightPalette.Accent.copy(alpha = 0.35f)
}

object Palette {
    @get:JvmName("accentLower") val accent = NightPalette.Accent
    @get:JvmName("onAccentLower") val onAccent = NightPalette.OnAccent
    val highlight = NightPalette.Teal
    val highlightBackground = NightPalette.Teal.copy(alpha = 0.16f)
    @get:JvmName("textPrimaryLower") val textPrimary = NightPalette.Text
    @get:JvmName("textSecondaryLower") val textSecondary = NightPalette.TextSecondary
    @get:JvmName("textMutedLower") val textMuted = NightPalette.Muted
    val surfaceMuted = NightPalette.SurfaceMuted
    val dialogBackground = NightPalette.SurfaceRaised
    val dialogBorder = NightPalette.Outline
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
    val background = NightPalette.Background
    val tabBarBackground = NightPalette.Surface
    val cardBackground = NightPalette.SurfaceRaised
    val outline = NightPalette.Outline
    val highlightOutline = NightPalette.Indigo300
    val accent = NightPalette.Accent
    val textPrimary = NightPalette.Text
    val textSecondary = NightPalette.TextSecondary
    val error = NightPalette.Error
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
