/*
 * Puts two unrelated jobs behind one function type, chosen by mode. Mode 0, from the Animatable
 * constructor, draws layered radial glows, two wave rings and a thin outline into a DrawScope.
 * Mode 1, from the list constructor, adds keyed tag pills to a LazyListScope. The private
 * constructor keeps untyped fields whose meaning depends on mode, and invoke casts them back, so
 * the receiver passed in must match the constructor used or a ClassCastException follows. In
 * drawing mode the level scales how far sizes pulse and how opaque layers get, while the elapsed
 * time drives both the pulse and the ring phase.
 */
package app.sleep.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.collection.ui.TagPillItem
import com.dalvifen.sleep.data.remote.TagDto
import app.ui.draw.drawWaveRing
import app.ui.util.ColorPalette
import kotlin.math.cos

class BackgroundPainter private constructor(
    private val mode: Int,
    private val source: Any,
    private val color: Color,
    private val options: Any,
    private val state: Any,
) : (Any?) -> Unit {

    // Content of a LazyRow listing the given items.
    constructor(
        items: List<TagDto>,
        selected: Set<Int>,
        color: Color,
        onSelect: (TagDto) -> Unit,
    ) : this(1, items, color, selected, onSelect)

    // Canvas drawing of a glowing orb driven by an animated level and an elapsed time.
    constructor(
        level: Animatable<Float, AnimationVector1D>,
        color: Color,
        path: Path,
        time: MutableFloatState,
    ) : this(0, level, color, path, time)

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                target as DrawScope
                val center = Offset(
                    x = target.size.width / 2f,
                    y = target.size.height / 2f
                )
                val radius = target.size.minDimension / 2f
                // A zero-sized canvas gives radius 0, so drawing stops before any zero-radius
                // gradient is built.
                if (radius <= 0f) return
                // At level 0 every (wave - 0.5) * level term vanishes, so all sizes sit still at
                // their base fractions and alphas drop to their constants.
                val level = (source as Animatable<Float, *>).value
                val animationValue = (state as MutableFloatState).floatValue
                // The wave stays within 0 to 1 as time grows; at t = 0, cos is 1, so wave is 0.
                val wave = 0.5f - cos(1.3659099f * animationValue) * 0.5f
                // Wraps the phase into [0, 2π) so it stays small however long the clock runs; t =
                // 10 gives 9.817 rad, which wraps to about 3.53.
                val flow = animationValue * 0.98174775f % 6.2831855f
                // With level in [0, 1] the pulse term lies in [-0.5, 0.5], so at full level the
                // bloom breathes between 0.80 and 0.92 of radius.
                val bloomRadius = radius * (0.86f + ((wave - 0.5f) * level) * 0.12f)
                target.drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            color.copy(alpha = 0.11f + level * 0.08f),
                            color.copy(alpha = 0.035f + level * 0.025f),
                            Color.Transparent,
                        ),
                        center = center,
                        radius = bloomRadius,
                    ),
                    radius = bloomRadius,
                    center = center,
                )
                val secondaryRadius = radius * (0.62f + ((wave - 0.5f) * level) * 0.09f)
                target.drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            color.copy(alpha = 0.19f + level * 0.11f),
                            color.copy(alpha = 0.06f + level * 0.04f),
                            Color.Transparent,
                        ),
                        center = center,
                        radius = secondaryRadius,
                    ),
                    radius = secondaryRadius,
                    center = center,
                )
                // coreRadius is reused by the outline stroke at the end.
                val coreRadius = radius * (0.36f + ((wave - 0.5f) * level) * 0.05f)
                target.drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            ColorPalette.title.copy(alpha = 0.14f + level * 0.08f),
                            color.copy(alpha = 0.34f + level * 0.14f),
                            color.copy(alpha = 0.08f),
                            Color.Transparent,
                        ),
                        center = center,
                        radius = coreRadius,
                    ),
                    radius = coreRadius,
                    center = center,
                )
                // One dp-to-pixel conversion gives the stroke width shared by both rings.
                val strokeWidth = with(target) { 1.2.dp.toPx() }
                val path = options as Path
                target.drawWaveRing(
                    path,
                    center,
                    radius * (0.5f + ((wave - 0.5f) * level) * 0.06f),
                    0.026f * radius * level,
                    3f,
                    flow,
                    color.copy(alpha = 0.14f + level * 0.16f),
                    strokeWidth,
                )
                // The outer ring gets the flow negated and scaled by 1.25, unlike the inner ring,
                // which gets it unchanged.
                target.drawWaveRing(
                    path,
                    center,
                    radius * (0.72f + ((wave - 0.5f) * level) * 0.08f),
                    radius * 0.02f * level,
                    4f,
                    -flow * 1.25f,
                    color.copy(alpha = 0.09f + level * 0.12f),
                    strokeWidth,
                )
                // The thin outline sits at 0.86 of the core glow radius and is drawn last, so it
                // lies on top.
                target.drawCircle(
                    color = ColorPalette.title.copy(alpha = 0.14f + level * 0.12f),
                    radius = coreRadius * 0.86f,
                    center = center,
                    style = Stroke(width = with(target) { 1.dp.toPx() }),
                )
            }
            else -> {
                // These casts hold only for the list constructor, where options holds the selected
                // set and state holds the callback.
                target as LazyListScope
                val items = source as List<TagDto>
                val onSelect = state as (TagDto) -> Unit
                val selected = options as Set<Int>
                // Keying by id keeps each pill's state across reorders; duplicate ids in items
                // make the lazy list throw.
                target.items(items, key = { it.id }) { item ->
                    TagPillItem(item, selected, color, onSelect)
                }
            }
        }
    }
}
