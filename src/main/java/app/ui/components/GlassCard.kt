package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.sleep.theme.Outline
import app.sleep.ui.Section

/** The translucent section card ([Section]) with its outline colour given as [borderColor]. */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    borderColor: Color = Outline,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    padding: PaddingValues = contentPadding,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Section(modifier = modifier, tint = borderColor, contentPadding = padding, onClick = onClick, content = content)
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
