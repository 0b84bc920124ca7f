/*
 * Maps the night colours of NightPalette onto the many names that screens, Java callers and older
 * helpers read, so every alias resolves to one of a small set of palette entries. Changing a
 * NightPalette colour changes every alias that points at it. The top-level vals and the
 * ColorPalette, AppColors and TextFormats objects only give names to palette entries. Duration and
 * byte formatting are handed to NightPalette as well. The only drawing code is a DrawScope
 * backdrop that lays a translucent accent gradient over the solid background.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

// Names under which the screens read the night palette.
val Background = NightPalette.Background
/**
 * Several names below share one palette entry, so Background and ScreenBackground cannot differ
 * unless the right-hand side of one of them changes.
 */
val ScreenBackground = NightPalette.Background
val CardBackground = NightPalette.Surface
val CardSurface = NightPalette.Surface
val TrackCardColor = NightPalette.Surface
val SheetSurface = NightPalette.SurfaceRaised
val DialogBackground = NightPalette.SurfaceRaised
val IconBackground = NightPalette.SurfaceMuted
val FieldBackground = NightPalette.Field
val Night11 = NightPalette.Field
val Border = NightPalette.Outline
val BorderColor = NightPalette.Outline
val BorderSubtle = NightPalette.Outline
val DialogBorder = NightPalette.Outline
val Outline = NightPalette.Outline
val OutlineStrong = NightPalette.OutlineStrong
val Indigo300 = NightPalette.Indigo300
val Text = NightPalette.Text
val TextPrimary = NightPalette.Text
val Day11 = NightPalette.Text
val TextSecondary = NightPalette.TextSecondary
val Muted = NightPalette.Muted
val TextMuted = NightPalette.Muted
val Subtle = NightPalette.Subtle
val Faint = NightPalette.Subtle
val Accent = NightPalette.Accent
val AccentColor = NightPalette.Accent
val AccentPrimary = NightPalette.Accent
val AccentStrong = NightPalette.Accent
val Primary = NightPalette.Accent
val AccentSecondary = NightPalette.Teal
val Teal = NightPalette.Teal
val AccentSoft = NightPalette.AccentSoft
val AccentContainer = NightPalette.AccentSoft
val OnPrimary = NightPalette.OnAccent
val OnTeal = NightPalette.OnAccent
val ButtonContent = NightPalette.OnAccent
val Success = NightPalette.Success
val SuccessColor = NightPalette.Success
val SuccessSoft = NightPalette.SuccessSoft
val ErrorText = NightPalette.Error
val ErrorColor = NightPalette.Error
val Danger = NightPalette.Error
val ErrorBackground = NightPalette.ErrorSoft
val ErrorSoft = NightPalette.ErrorSoft
val Notice = NightPalette.Warning
val NoticeBackground = NightPalette.WarningSoft
val VipColor = NightPalette.Gold
val VipSoft = NightPalette.GoldSoft

val NumericStyle = NightPalette.Numeric
val NumericTextStyle = NightPalette.Numeric

/**
 * Formatting lives only in NightPalette, so this and TextFormats.formatDuration return the same
 * text for the same number of seconds.
 */
fun formatDuration(seconds: Int): String = NightPalette.duration(seconds)

/**
 * Passes the byte count to NightPalette without changing it, so sizes are formatted in one place
 * only.
 */
fun formatBytes(bytes: Long): String = NightPalette.bytes(bytes)

/** Screen background: the night colour with a faint accent glow at the top. */
fun DrawScope.drawScreenBackdrop() {
    // The solid fill comes first so that the translucent gradient above blends with the night
    // colour, not with whatever was drawn earlier in this scope.
    drawRect(NightPalette.Background)
    // No start or end is given, so the gradient spans the whole drawn height: a 35% accent tint at
    // the top fading to plain background at the bottom.
    drawRect(Brush.verticalGradient(listOf(NightPalette.AccentSoft.copy(alpha = 0.35f), NightPalette.Background)))
}

/**
 * Shares its simple name with app.ui.util.ColorPalette, which has different members; a file's
 * package or import decides which of the two it gets.
 */
object ColorPalette {
    val Accent = NightPalette.Accent
    val AccentSurface = NightPalette.AccentSoft
    val TitleText = NightPalette.Text
    val TextPrimary = NightPalette.Text
    val TextSecondary = NightPalette.TextSecondary
    val DurationText = NightPalette.Muted
    val IndexText = NightPalette.Subtle
    val PremiumStart = NightPalette.Gold
    val PremiumEnd = NightPalette.Warning
    val ProgressTrack = NightPalette.SurfaceMuted
    val Success = NightPalette.Success
    val SuccessSurface = NightPalette.SuccessSoft
    val Warning = NightPalette.Warning
    val WarningSurface = NightPalette.WarningSoft
    val Error = NightPalette.Error
    val ErrorSurface = NightPalette.ErrorSoft
    val AccentSecondary = NightPalette.Teal
    val OnAccent = NightPalette.OnAccent
    val TextMuted = NightPalette.Muted
    val ButtonContainer = NightPalette.Surface
    val ButtonOutline = NightPalette.Error

    // Read from Java as raw colour values.
    @JvmField val accentColor: Long = NightPalette.Accent.value.toLong()
    /**
     * Color.value is a packed ULong, and toLong keeps the same 64 bits, so the exact colour can be
     * rebuilt with toULong, as Cards.Card does with its tint.
     */
    @JvmField val textColor: Long = NightPalette.Text.value.toLong()
    @JvmField val secondaryColor: Long = NightPalette.TextSecondary.value.toLong()
    @JvmField val destructiveColor: Long = NightPalette.Error.value.toLong()
    @JvmField val iconColor: Long = NightPalette.Text.value.toLong()
    @JvmField val mutedIconColor: Long = NightPalette.Muted.value.toLong()
    @JvmField val indicatorColor: Long = NightPalette.OutlineStrong.value.toLong()
}

object AppColors {
    val Accent = NightPalette.Accent
    val AccentContainer = NightPalette.AccentSoft
    val OnAccent = NightPalette.OnAccent
    val Gold = NightPalette.Gold
    val GoldContainer = NightPalette.GoldSoft
    val Success = NightPalette.Success
    val SuccessContainer = NightPalette.SuccessSoft
    val TextPrimary = NightPalette.Text
    val TextSecondary = NightPalette.TextSecondary
    val TextTertiary = NightPalette.Muted
}

/**
 * Offers the same number style and duration text as the top-level NumericStyle and formatDuration,
 * for callers that go through an object.
 */
object TextFormats {
    val NumericStyle = NightPalette.Numeric

    fun formatDuration(seconds: Int): String = NightPalette.duration(seconds)
}
