package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.theme.Outline
import app.sleep.ui.Section

/** The translucent section card ([Section]) with its outline colour given as [borderColor]. */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    borderColor: Color = Outline,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    Section(modifier = modifier, tint = borderColor, contentPadding = contentPadding, content = content)
}

/** The same card around one clickable box. */
@Composable
fun GlassCard(padding: PaddingValues, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    Section(contentPadding = padding, onClick = onClick) {
        Box(content = content)
    }
}

/** [Section] with its outline colour given as [color]. */
@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    color: Color = Outline,
    contentPadding: PaddingValues,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Section(modifier = modifier, tint = color, contentPadding = contentPadding, onClick = onClick, content = content)
}
