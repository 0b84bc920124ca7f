/*
 * Defines the shared gradients and small styled building blocks: chips, cards, sections and
 * selectable pills. Card and Section set the content colour to TextPrimary and hand the drawing to
 * CardContent and SectionContent, which paint DarkGradient and LightGradient. LabelChip and
 * TagPill show one line of ellipsized text in a circular capsule. TagPill also animates its
 * colours between the selected and unselected looks.
 */
package app.sleep.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sleep.theme.CardGradientEnd
import app.sleep.theme.Outline
import app.sleep.theme.SectionGradientEnd
import app.sleep.theme.SurfaceMuted
import app.sleep.theme.TextPrimary
import app.sleep.theme.TextSecondary

/**
 * Vertical brush from a fixed opaque colour at the top to SectionGradientEnd at the bottom,
 * painted behind sections.
 */
val LightGradient = Brush.verticalGradient(listOf(Color(0xFF1A1E2B), SectionGradientEnd))

/**
 * Card counterpart of LightGradient; the start colour's alpha byte is 0xD9, about 85% opaque, so
 * the top of a card is slightly translucent.
 */
val DarkGradient = Brush.verticalGradient(listOf(Color(0xD91D2231), CardGradientEnd))

@Composable
fun LabelChip(label: String, color: Color, background: Color, modifier: Modifier = Modifier) {
    // The outline is the text colour at 28% opacity, so it always matches the label's hue.
    Box(
        modifier
            .clip(CircleShape)
            .background(background, CircleShape)
            .border(1.dp, color.copy(alpha = 0.28f), CircleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A single ellipsized line keeps the chip at one labelSmall line plus 6 dp of vertical
        // padding, however long the label is.
        Text(
            text = label,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Unlike Section, Card has no defaults and adds no click handling; any interaction has to come
 * through modifier.
 */
@Composable
fun Card(
    modifier: Modifier,
    shape: Shape,
    tint: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    content: @Composable BoxScope.() -> Unit,
) {
    // Content inherits TextPrimary as LocalContentColor, so any Text without its own colour uses
    // it.
    CompositionLocalProvider(LocalContentColor provides TextPrimary) {
        CardContent(modifier, elevation, shape, tint, contentPadding, content)
    }
}

/**
 * Defaults to a 20 dp rounded shape with an Outline-coloured border; only contentPadding and
 * content must be given.
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(20.dp),
    tint: Color = Outline,
    contentPadding: PaddingValues,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only clickable when a click handler is given.
    val target = if (onClick != null) modifier.clickable(enabled = enabled, onClick = onClick) else modifier
    CompositionLocalProvider(LocalContentColor provides TextPrimary) {
        SectionContent(target, shape, tint, contentPadding, content)
    }
}

@Composable
fun TagPill(
    label: String,
    selected: Boolean,
    accent: Color,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // One critically damped spring (ratio 1.0, so no overshoot) drives all three colour
    // animations, keeping them in step when selected flips.
    val spec = spring<Color>(dampingRatio = 1.0f, stiffness = 400.0f)
    val bg by animateColorAsState(
        if (selected) accent.copy(alpha = 0.18f) else SurfaceMuted.copy(alpha = 0.72f),
        spec,
        label = "tagPillBg",
    )
    val borderColor by animateColorAsState(
        if (selected) accent.copy(alpha = 0.55f) else Outline,
        spec,
        label = "tagPillBorder",
    )
    val text by animateColorAsState(
        if (selected) TextPrimary else TextSecondary,
        spec,
        label = "tagPillText",
    )
    // A null onClick leaves the pill non-interactive; the same styling chain follows in both
    // cases.
    Box(
        (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .clip(CircleShape)
            .background(bg, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The colour comes from the animated value, so the text fades together with the background
        // and border.
        Text(
            text = label,
            color = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
