/*
 * Holds the app's fixed colours, the dark Material colour scheme built from them, two
 * tabular-digit text styles, and formatters for durations and byte sizes. Everything here is a
 * constant or a pure function with no shared state, so it can be read from any screen in any
 * order.
 */
package app.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

/**
 * The app's one night palette: a dark blue-black background, light readable text and an indigo
 * accent. Every theme name in the app (app.ui.theme, app.theme, theme, app.sleep.theme, ...) takes
 * its values from here.
 */
object NightPalette {
    val Background = Color(0xFF0B0E17)
    val Surface = Color(0xFF141926)
    val SurfaceRaised = Color(0xFF1B2131)
    val SurfaceMuted = Color(0xFF222A3D)
    val Field = Color(0xFF161C2B)
    val Outline = Color(0xFF2A3247)
    val OutlineStrong = Color(0xFF3C4764)
    val Indigo300 = Color(0xFF7986CB)
    val Text = Color(0xFFE8EAF4)
    val TextSecondary = Color(0xFFB5BBD0)
    val Muted = Color(0xFF8B92AB)
    val Subtle = Color(0xFF626A84)
    val Accent = Color(0xFF9AA8FF)
    val AccentSoft = Color(0xFF2B3263)
    val OnAccent = Color(0xFF0B0E17)
    val Teal = Color(0xFF5ED3C4)
    val Gold = Color(0xFFE9C46A)
    val GoldSoft = Color(0xFF3A3220)
    val Success = Color(0xFF6FD39A)
    val SuccessSoft = Color(0xFF1C3329)
    val Warning = Color(0xFFFFB85C)
    val WarningSoft = Color(0xFF3A2C19)
    val Error = Color(0xFFFF8A80)
    val ErrorSoft = Color(0xFF3A1F24)

    /**
     * Roles that are not listed keep darkColorScheme's defaults; AppShell passes this scheme to
     * MaterialTheme.
     */
    val ColorScheme = darkColorScheme(
        primary = Accent,
        onPrimary = OnAccent,
        primaryContainer = AccentSoft,
        onPrimaryContainer = Text,
        secondary = Teal,
        onSecondary = OnAccent,
        background = Background,
        onBackground = Text,
        surface = Surface,
        onSurface = Text,
        surfaceVariant = SurfaceRaised,
        onSurfaceVariant = TextSecondary,
        outline = Outline,
        error = Error,
        onError = OnAccent,
    )

    /** Tabular digits, so times and sizes keep their width while they change. */
    val Numeric = TextStyle(fontFeatureSettings = "tnum")
    /**
     * Digits has Numeric's tnum feature with Light weight added.
     */
    val Digits = TextStyle(fontFeatureSettings = "tnum", fontWeight = FontWeight.Light)

    /** 75 -> "1:15", 3725 -> "1:02:05". */
    fun duration(seconds: Int): String {
        // Negative input is clamped, so -5 shows as "0:00".
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        // Minutes within the hour: for 3725, 3725 % 3600 = 125 and 125 / 60 = 2.
        val m = s % 3600 / 60
        val sec = s % 60
        // Hours appear only when non-zero; below an hour the minutes are not padded, so 75 gives
        // "1:15".
        return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.ROOT, "%d:%02d", m, sec)
    }

    /** 1536 -> "1.5 KB". */
    fun bytes(bytes: Long): String {
        val b = bytes.coerceAtLeast(0L)
        // Below 1024 the exact count is shown, for example "512 B".
        if (b < 1024) return "$b B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var v = b / 1024.0
        var i = 0
        // Divides by 1024 until the value is under 1024 or the unit reaches TB, so very large
        // sizes stay in TB, for example "5120.0 TB".
        while (v >= 1024 && i < units.size - 1) {
            v /= 1024
            i++
        }
        // Locale.ROOT keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.ROOT, "%.1f %s", v, units[i])
    }
}
