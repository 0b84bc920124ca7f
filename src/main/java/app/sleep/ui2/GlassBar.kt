/*
 * Builds a compact player bar by emitting Compose UI nodes straight through the Composer. The
 * outer node is a full-width column. Its first child is a 44 dp row holding a circular play
 * indicator, the title, a play/pause button and a button that calls onCollapse. Its second child
 * is a thin progress track. Each layout node follows the same steps: it reads its policy, locals
 * and modifier, then creates or reuses the node, runs the setters and emits its children. Only
 * then does endNode close it, so every start must keep its matching end in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.sleep.ui2

import compiled.Foundation
import compiled.Material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.PlayIndicator
import theme.AppColors

class GlassBar(
    private val title: String,
    private val onTogglePlayPause: () -> Unit,
    private val onCollapse: () -> Unit,
    private val isPlaying: Boolean,
    private val accentColor: Long,
    private val isBuffering: Boolean,
    private val progress: Float
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // changedArg carries flag bits, and only 0x10 and 0x01 are read.
        val changed = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Leaves the previously emitted nodes as they are, so nothing below runs and no field
            // of this bar is read.
            composer.skipToGroupEnd()
            return Unit
        }
        // Outer column: a row with icon, title and two buttons, then a progress track
        val modifier = Modifier
        val columnModifier = modifier.fillMaxWidth(1.0f)
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        // One factory and one set of setter objects serve all four layout nodes in this method.
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the node already in this slot
        // is reused, and the setters below decide what changes.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set runs the setter only on insertion or when the value differs from the one
        // remembered for this slot.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The hash setter runs only when inserting holds or the stored value no longer matches.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash)
            composer.apply(columnHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val rowModifier = modifier.fillMaxWidth(1.0f).height(44.dp).padding(start = 10.dp, end = 4.dp)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(8.dp), centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        // Opened before the column's endNode, so the row becomes the column's first child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash)
            composer.apply(rowHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
        val iconSize = modifier.size(28.dp)
        val circle = CircleShape
        // The clip rounds the rectangular background that follows, and the border is drawn along
        // the same circle.
        val iconClipped = iconSize.clip(circle)
        val iconBackground = AppColors.iconBackground
        val backgroundShape = RectangleShape
        // Color(ULong) takes the packed 64-bit color value as is, so the Long color fields here
        // must already hold that packed form and not a 32-bit ARGB int.
        val iconFilled = iconClipped.background(Color(iconBackground.toULong()), backgroundShape)
        val outline = AppColors.outline
        val iconModifier = iconFilled.border(1.dp, Color(outline.toULong()), circle)
        // Passing false leaves min constraints unpropagated, so the indicator keeps its own size
        // and sits centered in the circle.
        val iconPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val iconHash = composer.compoundKeyHash
        val iconLocals = composer.currentCompositionLocalMap
        val iconMaterialized = composer.materialize(iconModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(iconPolicy, setPolicy)
        Updater<ComposeUiNode>(composer).set(iconLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != iconHash) {
            composer.updateRememberedValue(iconHash)
            composer.apply(iconHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(iconMaterialized, setModifier)
        // A 24 dp indicator inside the 28 dp circle leaves a 2 dp margin on every side.
        val indicatorModifier = modifier.size(24.dp)
        // isPlaying and accentColor also feed PlayPauseIcon below, so the indicator and the toggle
        // always show the same state.
        val isPlaying = this.isPlaying
        val accentColor = this.accentColor
        PlayIndicator.draw(isPlaying, indicatorModifier, accentColor, composer, 48)
        // Closes the icon circle; the title and both buttons that follow are its siblings in the
        // row.
        composer.endNode()
        val textStyle = composer.consume(LocalTypography).bodyMedium
        val fontWeight = FontWeight.Medium
        val textColor = AppColors.textPrimary
        // Weight 1 gives the title the row width left after 14 dp of padding, the 28 dp icon, the
        // two 34 dp button modifiers and three 8 dp gaps. That is 134 dp in all, so a 360 dp row
        // would leave 226 dp if the buttons measure at that size.
        val textModifier = with(RowScopeInstance) { Modifier.weight(1f) }
        Material3.Text(this.title, textModifier, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 196992, 3120,
            55256)
        val buttonSize = 34.0f
        val primaryButtonModifier = modifier.size(buttonSize.dp)
        // The block is remembered under this key and swapped for the new PlayPauseIcon on each
        // pass, so the icon follows the current values.
        val primaryIcon = composableLambda(composer, -246718413, true, PlayPauseIcon(accentColor, isBuffering, isPlaying))
        Material3.IconButton(onTogglePlayPause, primaryButtonModifier, false, null, null, primaryIcon, composer, 196656, 28)
        val secondaryButtonModifier = modifier.size(buttonSize.dp)
        // The secondary icon is shared across calls; the primary one is rebuilt because it
        // captures this bar's accent, buffering and playing state.
        val secondaryIcon = MiniBarLambdas.miniBarLambda
        Material3.IconButton(onCollapse, secondaryButtonModifier, false, null, null, secondaryIcon, composer, 196656, 28)
        // Closes the row, so the track below becomes the column's second child.
        composer.endNode()
        // The track is inset 16 dp on both sides and is drawn in the outline color behind the
        // filled part.
        val trackPadded = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
        val trackHeight = 2.0f
        val trackModifier = trackPadded.height(trackHeight.dp).clip(circle).background(Color(outline.toULong()), backgroundShape)
        // Top-start alignment anchors the filled part to the start edge, so it grows toward the
        // end as progress rises.
        val trackPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val trackHash = composer.compoundKeyHash
        val trackLocals = composer.currentCompositionLocalMap
        val trackMaterialized = composer.materialize(trackModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(trackPolicy, setPolicy)
        Updater<ComposeUiNode>(composer).set(trackLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != trackHash) {
            composer.updateRememberedValue(trackHash)
            composer.apply(trackHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(trackMaterialized, setModifier)
        // Filled part of the track, as wide as the progress fraction
        Foundation.Box(modifier.fillMaxWidth(progress).height(trackHeight.dp).background(Color(accentColor.toULong()), backgroundShape), composer, 0)
        // A progress of 0.5 gives the filled box half the track's inner width, and 0 gives it
        // none; this endNode closes the track.
        composer.endNode()
        // Closes the outer column; with it, the four startReusableNode calls are matched by
        // endNode calls after the icon, row and track and here.
        composer.endNode()
        return Unit
    }
}
