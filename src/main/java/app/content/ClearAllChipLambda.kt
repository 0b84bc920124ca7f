/*
 * Draws a pill-shaped clickable chip by driving the Composer directly: it creates or reuses one
 * ComposeUiNode with a row measure policy, sets that node's measure policy, composition locals,
 * compound key hash and modifier, then emits an icon and a text label as its children before
 * closing the node. The icon's ImageVector is built on first use and shared through
 * compiled.Icons._clearAll, so every instance draws the same vector. The label shows the count
 * captured at construction, and onClick is attached through the clickable modifier. The file
 * annotations allow calls into Compose internals such as startReusableNode and materialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.content

import compiled.Material3
import compiled.Foundation
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import app.theme.Accent
import app.theme.AccentSurface
import app.theme.LabelEmphasis


/**
 * AnimatedVisibility content: a clickable chip with the "clear all" icon and the selected count.
 */
class ClearAllChipLambda(
    val count: Int,
    val onClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any {
    /**
     * receiver and changedArg are ignored, and there is no skip check, so each call emits the
     * whole chip again.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val modifier = Modifier
        // clickable is the outermost modifier, so the click area covers the clipped background,
        // the border and the padding added after it.
        val clickable = modifier.clickable(onClick = onClick)
        val shape = CircleShape
        // clip and background use the same CircleShape, so the fill follows the same rounded
        // outline as the clip.
        val background = clickable.clip(shape).background(AccentSurface, shape)
        val tint = Accent
        // The border is the accent colour at 35% alpha. The padding comes after the border, so it
        // sits inside the outline: 12dp on each side and 7dp above and below the content.
        val padded = background.border(1.dp, tint.copy(alpha = 0.35f), shape).padding(horizontal = 12.dp, vertical = 7.dp)
        val alignment = Alignment.CenterVertically
        // Children are laid out in a row with 5dp between them and are centred vertically.
        val measurePolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(5.dp), alignment, composer, 54)
        // The key hash and the local map are read before the node is opened, and both are written
        // into the node below.
        val compositeKey = composer.compoundKeyHash
        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
        // materialize resolves the modifier chain against this composer, so the node gets the
        // finished modifier.
        val materialized = composer.materialize(padded)
        val factory = ComposeUiNode.Constructor
        // This must be matched by the endNode at the bottom; the icon and text emitted in between
        // become children of this node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy and locals are set on every composition; Updater.set only applies a
        // value that differs from the stored one.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on insertion or when the remembered hash
        // differs, so an unchanged recomposition does no apply.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            composer.updateRememberedValue(compositeKey)
            composer.apply(compositeKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The icon is built once and cached in the static field.
        var clearAllIcon: ImageVector? = compiled.Icons._clearAll
        // The first call builds the icon and stores it in compiled.Icons._clearAll; later calls reuse it. Any
        // change to the path needs a cleared cache to show.
        if (clearAllIcon == null) {
            // The default size and the viewport are both 24, so one path unit is one dp. The Icon
            // call below then scales the result down to 15dp.
            val iconBuilder = ImageVector.Builder("Rounded.ClearAll", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fillType = DefaultFillType
            // Black is only the path's own fill; the tint is passed to Icon as a separate
            // argument.
            val fill = SolidColor(Color.Black)
            // Each of the three subpaths ends with path.close(); together they form the icon's
            // outline.
            val path = PathBuilder()
            // First bar: the line runs from (6,13) to (18,13), a curve reaches (19,12), the
            // reflected curve returns to (18,11), then a line goes back to (6,11). The mirrored
            // pair of curves rounds the left end through (5,12). The bar spans x 5 to 19 and y 11
            // to 13.
            path.moveTo(6.0f, 13.0f)
            path.horizontalLineToRelative(12.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineTo(6.0f, 11.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
            path.close()
            // Second bar: the same shape moved down and left, spanning x 3 to 17 and y 15 to 17.
            path.moveTo(4.0f, 17.0f)
            path.horizontalLineToRelative(12.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineTo(4.0f, 15.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
            path.close()
            // Third bar: this one starts at its left tip (7,8). The last curve ends back at that
            // point, so close() adds no visible segment. It spans x 7 to 21 and y 7 to 9.
            path.moveTo(7.0f, 8.0f)
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(12.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineTo(8.0f, 7.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.close()
            // All three subpaths go into a single path with one fill.
            iconBuilder.addPath(path.nodes, fillType, fill = fill)
            clearAllIcon = iconBuilder.build()
            compiled.Icons._clearAll = clearAllIcon
        }
        // The icon is 15dp, has no content description and uses the same accent tint as the label.
        Material3.Icon(clearAllIcon, null, modifier.size(15.dp), tint, composer, 3504, 0)
        // The label is the fixed prefix followed by the count in parentheses; a count of 3 ends
        // the text with "(3)". Its style is labelMedium from LocalTypography merged with
        // LabelEmphasis, and its colour is the tint.
        Material3.Text("\u6e05\u7a7a ($count)", null, tint, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).labelMedium.merge(LabelEmphasis), composer, 384, 0, 65530)
        // This closes the node opened by startReusableNode, so the next sibling is not nested
        // inside the chip.
        composer.endNode()
        return Unit
    }
}
