package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.ui.Section

/** The translucent section card ([Section]) with its outline colour given as [borderColor]. */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    borderColor: Color,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    Section(modifier = modifier, tint = borderColor, contentPadding = contentPadding, content = content)
}
