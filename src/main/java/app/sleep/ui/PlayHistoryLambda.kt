/*
 * Draws one of three composable bodies chosen by kind: an update-button label, a submit-button
 * body that shows either a spinner or a label, or a play-history row. invoke receives a scope, a
 * Composer and changed flags, casts the last two on every call, and applies the same skip test in
 * each branch. payload means something different per kind: a nullable String for kinds 0 and 1,
 * and a PlayHistoryItemDto for every other kind. downloading switches labels, icon, colors and the
 * trailing play icon. In the row branch, each startReusableNode() must be matched by endNode() in
 * nesting order: row, then icon box, then text column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.sleep.ui

import androidx.compose.ui.text.TextStyle
import compiled.Foundation
import compiled.Material3
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.layout.MeasurePolicy
import theme.Palette
import theme.TimeText

/**
 * kind is fixed at construction, so each instance always renders the same branch; only payload and
 * downloading vary between instances.
 */
class PlayHistoryLambda(
    val kind: Int,
    val payload: Any?,
    val downloading: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * scope is never read. composerArg must be a Composer and changedArg a Number, or the casts
     * throw. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val companion = Modifier
        val unit: Unit = Unit
        val value = payload
        val busy = downloading
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The mask 0x11 checks bits 0 and 4. The body is skipped only when bit 4 is set,
                // bit 0 is clear, and skipping is true. For example, flags 16 may skip, while
                // flags 17 or 0 always draw.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With busy true the label is "下载中..." whatever payload holds. Otherwise
                    // payload null, "" or "  " gives "立即更新", and "timeout" gives "重试更新".
                    val label = if (busy) {
                        "下载中..."
                    } else {
                        // A non-blank previous error means the update is being retried
                        val error = value as String?
                        if (error != null && !error.isBlank()) "重试更新" else "立即更新"
                    }
                    val weight = FontWeight.SemiBold
                    // Only the text and FontWeight.SemiBold are set. Color and style are passed as
                    // 0L and null, so the Text call's own defaults supply them.
                    Material3.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131038
                    )
                }
                return unit
            }
            // Unlike kind 0, any non-null payload, even a blank string, selects "再次提交" here,
            // because only the null check is applied.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Busy and idle use different startReplaceGroup keys, so the progress indicator
                    // and the label are kept as separate groups.
                    if (busy) {
                        composer.startReplaceGroup(1084632804)
                        val progressModifier = companion.size(18.dp)
                        // The 18.dp size modifier is passed last, and the color is
                        // Palette.onAccent.
                        Material3.CircularProgressIndicator(2, 0, 438, Palette.onAccent, 0L, composer, progressModifier)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1084882447)
                        // payload must be a String or null when not busy, or this cast throws.
                        val previous = value as String?
                        val label = if (previous != null) "再次提交" else "提交反馈"
                        val weight = FontWeight.SemiBold
                        Material3.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131038
                        )
                        composer.endReplaceGroup()
                    }
                }
                return unit
            }
            else -> {
                // Every kind other than 0 and 1 lands here. It builds a row with a circular icon
                // box, a weighted text column and an optional trailing play icon.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    val alignment = Alignment.CenterVertically
                    // Children are spaced 12.dp apart and centered vertically, so the 40.dp icon
                    // box and the taller text column line up on their centers.
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignment, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Each node opened here stays open until its matching endNode(). Any child
                    // emitted in between becomes a child of this row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The circle is 40.dp. The clip to CircleShape comes before background, so the
                    // rectangular fill is cut to a circle. busy picks Palette.highlightBackground,
                    // otherwise Palette.surfaceMuted.
                    val iconBoxModifier = companion.size(40.dp).clip(CircleShape).background(Color((if (busy) Palette.highlightBackground else Palette.surfaceMuted).toULong()), RectangleShape)
                    // The box centers its single child, the icon, and passes false for the second
                    // argument of maybeCachedBoxMeasurePolicy.
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(iconBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // The history icon is built once and cached
                    val icon: ImageVector = if (busy) {
                        Icons.Rounded.Lock
                    } else {
                        // On the first non-busy render compiled.Icons._history is null, so the
                        // vector is built and stored there. Later renders return the stored
                        // ImageVector and skip the path building.
                        compiled.Icons._history ?: run {
                            // The path coordinates below are in the 24 by 24 viewport set here,
                            // drawn at 24.dp.
                            val builder = ImageVector.Builder("Rounded.History", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder().moveTo(13.26f, 3.0f)
                            path.curveTo(8.17f, 2.86f, 4.0f, 6.95f, 4.0f, 12.0f)
                            path.lineTo(2.21f, 12.0f)
                            path.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f)
                            path.lineToRelative(2.79f, 2.8f)
                            path.curveToRelative(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f)
                            path.lineToRelative(2.79f, -2.8f)
                            path.curveToRelative(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f)
                            path.lineTo(6.0f, 12.0f)
                            path.curveToRelative(0.0f, -3.9f, 3.18f, -7.05f, 7.1f, -7.0f)
                            path.curveToRelative(3.72f, 0.05f, 6.85f, 3.18f, 6.9f, 6.9f)
                            path.curveToRelative(0.05f, 3.91f, -3.1f, 7.1f, -7.0f, 7.1f)
                            path.curveToRelative(-1.61f, 0.0f, -3.1f, -0.55f, -4.28f, -1.48f)
                            path.curveToRelative(-0.4f, -0.31f, -0.96f, -0.28f, -1.32f, 0.08f)
                            path.curveToRelative(-0.42f, 0.42f, -0.39f, 1.13f, 0.08f, 1.49f)
                            path.curveTo(9.0f, 20.29f, 10.91f, 21.0f, 13.0f, 21.0f)
                            path.curveToRelative(5.05f, 0.0f, 9.14f, -4.17f, 9.0f, -9.26f)
                            path.curveToRelative(-0.13f, -4.69f, -4.05f, -8.61f, -8.74f, -8.74f)
                            path.close()
                            path.moveTo(12.75f, 8.0f)
                            path.curveToRelative(-0.41f, 0.0f, -0.75f, 0.34f, -0.75f, 0.75f)
                            path.verticalLineToRelative(3.68f)
                            path.curveToRelative(0.0f, 0.35f, 0.19f, 0.68f, 0.49f, 0.86f)
                            path.lineToRelative(3.12f, 1.85f)
                            path.curveToRelative(0.36f, 0.21f, 0.82f, 0.09f, 1.03f, -0.26f)
                            path.curveToRelative(0.21f, -0.36f, 0.09f, -0.82f, -0.26f, -1.03f)
                            path.lineToRelative(-2.88f, -1.71f)
                            path.verticalLineToRelative(-3.4f)
                            path.curveToRelative(0.0f, -0.4f, -0.34f, -0.74f, -0.75f, -0.74f)
                            path.close()
                            // The path is filled with solid black when added. The icon is drawn
                            // with the tint given to Material3.Icon below.
                            builder.addPath(path.nodes, fill = fill)
                            val built = builder.build()
                            compiled.Icons._history = built
                            built
                        }
                    }
                    // The tint follows the same busy switch as the box background:
                    // Palette.highlight while busy, Palette.textMuted otherwise.
                    val iconTint = if (busy) Palette.highlight else Palette.textMuted
                    Material3.Icon(icon, null, companion.size(20.dp), iconTint,
                        composer, 432, 0
                    )
                    // This closes the icon box, so the column opened next is a sibling of the box
                    // inside the row, not its child.
                    composer.endNode()
                    // weight(1f) through RowScopeInstance makes the column take the row width left
                    // over after the 40.dp box and the trailing icon.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                    val spacing = Arrangement.spacedBy(4.dp)
                    val columnPolicy = Foundation.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // In this branch payload must be a PlayHistoryItemDto, or the cast throws.
                    val dto = value as PlayHistoryItemDto
                    val trackTitle = dto.trackTitle
                    val typographyLocal = LocalTypography
                    val titleStyle: TextStyle = composer.consume(typographyLocal).titleMedium
                    // The title and collection title both pass 2 and 1 in the same argument
                    // positions, with the same color and flag values. Only the text and the style
                    // differ.
                    Material3.Text(trackTitle, null, Palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, titleStyle, composer, 384, 3120, 55290
                    )
                    val collectionTitle = dto.collectionTitle
                    val subtitleStyle: TextStyle = composer.consume(typographyLocal).labelSmall
                    Material3.Text(collectionTitle, null, Palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, subtitleStyle, composer, 384, 3120, 55290
                    )
                    // positionSec is converted with toInt() before formatting, while durationSec
                    // is passed unchanged. Both go through TimeText.formatSeconds and are joined
                    // as "已播 position / duration".
                    val progressText = "已播 ${TimeText.formatSeconds(dto.positionSec.toInt())} / ${TimeText.formatSeconds(dto.durationSec)}"
                    // The labelMedium style from LocalTypography is merged with
                    // TimeText.numberStyle.
                    val progressStyle: TextStyle = composer.consume(typographyLocal).labelMedium.merge(TimeText.numberStyle)
                    val mutedColor = Palette.textMuted
                    Material3.Text(progressText, null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, progressStyle, composer, 384, 0, 65530
                    )
                    // Closes the text column. The trailing icon below is therefore emitted as the
                    // row's third child.
                    composer.endNode()
                    // The replace group is opened and closed whether or not the icon is drawn, so
                    // toggling busy changes only the contents of this group.
                    composer.startReplaceGroup(-486548387)
                    if (!busy) {
                        // The icon is drawn only when not busy, with content description "续播" and
                        // the same muted color as the progress text.
                        Material3.Icon(Icons.Rounded.PlayArrow, "续播", null, mutedColor, composer, 3120, 4)
                    }
                    composer.endReplaceGroup()
                    // This last endNode() closes the row opened at the start of this branch,
                    // matching the first startReusableNode().
                    composer.endNode()
                }
                return unit
            }
        }
    }
}
