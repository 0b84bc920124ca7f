/*
 * Holds the discover screen's status presentations: a full-width text button that retries from the
 * inline position, and a centred state card for empty and error states. StateCard switches tint
 * and icon on isError and always shows exactly one action button.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sleep.ui.Section
import app.ui.theme.ColorPalette
import app.ui.theme.Outline

/** Inline error above the loaded collections; a tap retries. */
@Composable
internal fun InlineError(message: String, onRetry: () -> Unit) {
    // The whole row is the tap target, and the centred message uses the error colour with only 4
    // dp vertical padding to stay compact above the list.
    TextButton(onClick = onRetry, modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 4.dp)) {
        Text(message, color = ColorPalette.Error, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}

/** State card: title, message and one action button; isError tints the card and shows an icon. */
@Composable
internal fun StateCard(title: String, message: String, actionLabel: String, isError: Boolean, onAction: () -> Unit) {
    // The Box's 24 dp padding plus the Section's 24 dp content padding place the text 48 dp inside
    // the Box's bounds on each side.
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        // Uses the error colour at 35% alpha when isError is true, otherwise the default Outline
        // tint.
        Section(
            tint = if (isError) ColorPalette.Error.copy(alpha = 0.35f) else Outline,
            contentPadding = PaddingValues(24.dp),
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has a null contentDescription, so the title text carries the meaning.
                if (isError) Icon(Icons.Rounded.ErrorOutline, null, Modifier.size(30.dp), tint = ColorPalette.Error)
                Text(title, color = ColorPalette.TextPrimary, style = MaterialTheme.typography.titleMedium)
                Text(message, color = ColorPalette.TextSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                // CircleShape on a Button gives a pill with fully rounded ends.
                Button(
                    onClick = onAction,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Accent, contentColor = ColorPalette.OnAccent),
                ) { Text(actionLabel) }
            }
        }
    }
}
