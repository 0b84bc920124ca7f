package app.shell

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.NightPalette

/** The app's root wrapper: the night colour scheme around all content. */
object AppShell {
    @JvmStatic
    @Composable
    fun Content(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = NightPalette.ColorScheme, content = content)
    }
}
