/*
 * Draws one of several Compose sections through a single Function3: caseIndex 0 to 5 selects a
 * fixed body, any other index falls to a fallback, and first and second hold the values that body
 * casts them to. Each body that lays out children opens nodes on the composer by hand, writing
 * measure policy, composition locals, key hash and modifier before it emits children and closes
 * the node with endNode. Click handlers that capture first or second are held in the composer's
 * remembered slots inside replace groups, and they are rebuilt only when composer.changed or
 * changedInstance reports a new input. The shared Composer.Empty sentinel and the static
 * headphones vector cache are the only state read across calls. The file-level Suppress and OptIn
 * let these bodies call Compose members that are internal or marked InternalComposeApi, such as
 * ComposeUiNode and Updater.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.content

import compiled.Material3
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import compiled.Foundation
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import collections.CollectionsLambdas
import compiled.Graphics
import compiled.Modifiers
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import components.OfflineStateViews
import vault.ActionCallback as OfflineState
import modifiers.PressModifiers
import app.home.tabs
import app.notifications.ui.NotificationsUiState
import app.notifications.NotificationsViewModel
import theme.AppColors
import theme.Formatting

/**
 * Composable section bodies of the sleep screen; [caseIndex] selects which body runs,
 * [first] and [second] carry the values it captured.
 */
class PlaybackSectionContent(
    @JvmField val first: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the offline-unavailable section: onRetry is stored in first and state in second,
     * which is the order case 5 casts them in, so the retry button invokes first and second is
     * passed to text.messageFor. The fallback branch reads the same two types the other way round,
     * so this constructor does not suit it.
     */
    constructor(state: OfflineState, onRetry: () -> Unit) : this(onRetry, 5, state)

    /**
     * receiver is never read. Every branch needs composerArg to be a Composer and changedArg to be
     * a Number, and each branch applies its own casts to first and second, so a caseIndex paired
     * with the wrong values is only detected when those casts run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This sentinel is compared by identity with composer.rememberedValue() in every
        // cached-lambda block below. A slot that still holds it always gets a fresh lambda stored
        // through updateRememberedValue.
        val empty = Composer.Empty
        // The bare Modifier companion is the empty chain that each body extends, and it is also
        // passed on its own wherever a node should size to its content.
        val modifier = Modifier
        // Only 0 through 5 have dedicated bodies, and every other value, negative ones included,
        // runs the else branch.
        when (caseIndex) {
            0 -> {
                // Resume-last-playback card
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Only bits 0x10 and 0x01 of changed are tested. For example, 0x10 and 0x12 give
                // 16 and can take the skipToGroupEnd() path when skipping is true, while 0x11
                // gives 17 and 0x00 gives 0, so both always run the full body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // When skipping, the group's earlier nodes and remembered slots are kept as
                    // they are, so none of the casts on first or second run on this pass.
                    composer.skipToGroupEnd()
                } else {
                    // The row fills the width, and spacing (14) is used twice, once as the gap
                    // between children and once as the button's horizontal padding, so a change
                    // here moves both.
                    val rowModifier = modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val spacing = 14f
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // materialize resolves rowModifier against this composer into the concrete
                    // chain that SetModifier stores on the row node further down.
                    val rowMaterialized = composer.materialize(rowModifier)
                    val createNode = ComposeUiNode.Constructor
                    // Every startReusableNode() that opens a node below is closed by exactly one
                    // composer.endNode(), in reverse order: the icon box, the label row, the column,
                    // the button and the outer row. Adding or moving a child means keeping these
                    // pairs balanced.
                    composer.startReusableNode()
                    // While inserting, which is the first composition at this position, a fresh
                    // layout node is built from the constructor, and on later passes the existing
                    // node is reused so only changed properties get written.
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes through the setter only while inserting or when the new
                    // value differs from the stored one, so an unchanged measure policy costs
                    // nothing on recomposition.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written while inserting and whenever the stored value differs
                    // from the hash read into rowHash. When neither holds, nothing is written.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    // The icon box is a 42dp square, and the same 12dp corner radius feeds both
                    // the clip and the border shape so the background and border outline share one
                    // rounded rectangle.
                    val iconBoxModifier = modifier.size(42.dp)
                    val cornerRadius = 12f
                    val iconBoxBackground = Modifiers.background(
                        iconBoxModifier.clip(RoundedCornerShape(cornerRadius.dp)),
                        AppColors.accentContainer,
                        RectangleShape,
                    )
                    val accent = AppColors.accent
                    val iconBoxBordered =
                        Modifiers.border(iconBoxBackground, 1f, Graphics.copy(0.28f, accent), RoundedCornerShape(cornerRadius.dp))
                    // This policy centres the single icon child inside the 42dp box.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(iconBoxBordered)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

                    // Headphones icon, built once and cached
                    var headphones = compiled.Icons._headphones
                    // compiled.Icons._headphones begins null, so the first case-0 pass builds the
                    // vector and stores it, after which every instance and every pass reuses the
                    // stored value without rebuilding the path.
                    if (headphones == null) {
                        // Both the default size and the viewport are 24 by 24, so one path unit
                        // maps to one dp, and the icon is scaled down later by the 20dp size
                        // modifier.
                        val builder = ImageVector.Builder("Rounded.Headphones", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
                        val fillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The relative commands offset from the current point, so after moveTo(3,
                        // 12), verticalLineToRelative(7) reaches (3, 19) and the following
                        // horizontalLineToRelative(2) moves 2 units right from the end of the
                        // curve.
                        path.moveTo(3.0f, 12.0f)
                        path.verticalLineToRelative(7.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineToRelative(-1.0f)
                        path.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                        path.verticalLineToRelative(1.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.curveToRelative(0.0f, -4.97f, -4.03f, -9.0f, -9.0f, -9.0f)
                        // This absolute reflective curve ends at (3, 12), the same point moveTo
                        // started from, so the outline is already joined when close() runs.
                        path.reflectiveCurveTo(3.0f, 7.03f, 3.0f, 12.0f)
                        path.close()
                        // The path has to be added with its fill before builder.build() is called,
                        // because the built value is what gets cached. Geometry added after that
                        // point would never reach the cache.
                        builder.addPath(path.nodes, fillType, fill = fill)
                        headphones = builder.build()
                        compiled.Icons._headphones = headphones
                    }
                    // The 20dp icon, tinted accent, sits in the centre of the 42dp box, leaving an
                    // 11dp margin on every side, and it has no content description.
                    Material3.Icon(
                        headphones, null, modifier.size(20.dp), accent,
                        composer, 3504, 0,
                    )
                    // This closes the icon box, so the column that follows becomes the row's
                    // second child rather than a child of the box.
                    composer.endNode()

                    // weight(1f) inside the row lets the column take whatever width remains after
                    // the 42dp box, the button and the two 14dp gaps, which pushes the button to
                    // the row's end.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(3f.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                    // The label row uses the plain modifier, so it is only as wide as its two
                    // texts and the 8dp gap between them.
                    val labelRowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(8f.dp), centerVertically, composer, 54)
                    val labelRowHash = composer.compoundKeyHash
                    val labelRowLocals = composer.currentCompositionLocalMap
                    val labelRowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(labelRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(labelRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != labelRowHash) {
                        composer.updateRememberedValue(labelRowHash)
                        composer.apply(labelRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(labelRowMaterialized, setModifier)
                    val typographyLocal = LocalTypography
                    // The typography local is consumed at this point, so a different Typography
                    // provided above this section changes the style of the label.
                    Material3.Text(
                        "\u7ee7\u7eed\u4e0a\u6b21\u64ad\u653e", null, accent, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (composer.consume(typographyLocal) as Typography).labelSmall, composer, 390, 0, 65530,
                    )
                    // For case 0, second must be a PlayHistoryItemDto and first the resume
                    // callback, and both casts take place only on passes that are not skipped.
                    val history = second as PlayHistoryItemDto
                    // positionSec goes through toInt() before formatting, while durationSec is
                    // passed as it stands, and the two formatted values are joined with " / " so
                    // the label reads position over total.
                    val progress = "${Formatting.formatDuration(history.positionSec.toInt())} / " +
                        Formatting.formatDuration(history.durationSec)
                    // merge lays Formatting.numberStyle over labelSmall, so any attribute
                    // numberStyle sets takes precedence while the rest come from labelSmall.
                    val progressStyle = (composer.consume(typographyLocal) as Typography).labelSmall.merge(Formatting.numberStyle)
                    Material3.Text(
                        progress, null, AppColors.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, progressStyle, composer, 384, 0, 65530,
                    )
                    // This closes the label row, so the title and collection texts below stack in
                    // the column underneath it.
                    composer.endNode()
                    val trackTitle = history.trackTitle
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    Material3.Text(
                        trackTitle, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, titleStyle, composer, 384, 3120, 55290,
                    )
                    val collectionTitle = history.collectionTitle
                    val collectionStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    Material3.Text(
                        collectionTitle, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, collectionStyle, composer, 384, 3120, 55290,
                    )
                    // This closes the text column, so the call-to-action button becomes the outer
                    // row's third and last child.
                    composer.endNode()

                    // The press modifier sits first in the chain, and clip, background and padding
                    // follow it, so padding is innermost: the accent pill reaches 14dp beyond the
                    // content horizontally and 9dp beyond it vertically.
                    val ctaClickable = PressModifiers.pressClickable(modifier, false, 0.0f, first as () -> Unit, 7)
                    val circle = CircleShape
                    val ctaModifier = Modifiers.background(ctaClickable.clip(circle), accent, circle).padding(
                        horizontal = spacing.dp,
                        vertical = 9.dp,
                    )
                    val ctaPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(4f.dp), centerVertically, composer, 54)
                    val ctaHash = composer.compoundKeyHash
                    val ctaLocals = composer.currentCompositionLocalMap
                    val ctaMaterialized = composer.materialize(ctaModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(ctaPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(ctaLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != ctaHash) {
                        composer.updateRememberedValue(ctaHash)
                        composer.apply(ctaHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(ctaMaterialized, setModifier)
                    // The 16dp play icon and the label after it both use onAccent, so they stand
                    // out on the accent pill, with a 4dp gap between them.
                    val playIcon = Icons.Rounded.PlayArrow
                    val onAccent = AppColors.onAccent
                    Material3.Icon(
                        playIcon, null, modifier.size(16.dp), onAccent,
                        composer, 3504, 0,
                    )
                    val buttonStyle = (composer.consume(typographyLocal) as Typography).labelMedium
                    Material3.Text(
                        "\u7eed\u64ad", null, onAccent, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, buttonStyle, composer, 196998, 0, 65498,
                    )
                    // The first endNode closes the button row and the second closes the outer row,
                    // leaving the node stack as it stood before case 0 began.
                    composer.endNode()
                    composer.endNode()
                }
            }
            1 -> {
                // Collection row with an open button
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer row fills the width with a 12dp gap, holding the text column and
                    // then the open button.
                    val rowModifier = modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(12f.dp), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val createNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    // The weighted column takes all the width not used by the icon button, so long
                    // titles are kept short of the button.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(4f.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // For case 1, second must be a CollectionSummaryDto and first a one-argument
                    // callback that takes it.
                    val collection = second as CollectionSummaryDto
                    val title = collection.title
                    val typographyLocal = LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    Material3.Text(
                        title, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, titleStyle, composer, 384, 3120, 55290,
                    )
                    // The summary begins with trackCount, adds the escaped literal text, and ends
                    // with the formatted totalDurationSec, so a count of 12 produces "12 "
                    // followed by that text and then the duration.
                    val summary = "${collection.trackCount} \u6761\u97f3\u8f68 \u00b7 " +
                        Formatting.formatDuration(collection.totalDurationSec)
                    val summaryStyle = (composer.consume(typographyLocal) as Typography).labelMedium.merge(Formatting.numberStyle)
                    Material3.Text(
                        summary, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, summaryStyle, composer, 384, 0, 65530,
                    )
                    // Closing the column at this point makes the icon button a sibling of the
                    // column inside the row instead of a third text line.
                    composer.endNode()
                    // The startReplaceGroup key opens a group that endReplaceGroup() closes, and
                    // only the cached click lambda is created between them.
                    composer.startReplaceGroup(-762170978)
                    val onOpen = first as (CollectionSummaryDto) -> Unit
                    // The non-short-circuit or makes both composer.changed and
                    // composer.changedInstance run on every pass. Switching to || would skip the
                    // second call whenever the first returns true, which changes the sequence of
                    // calls made on composer.
                    val inputsChanged = composer.changed(onOpen) or composer.changedInstance(collection)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        // The lambda captures both onOpen and collection, so rebuilding it
                        // whenever either one changes keeps a click from acting on an older
                        // collection.
                        onClick = { onOpen(collection) }
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // openButtonIcon comes from CollectionsLambdas and supplies the button
                    // content, while the click goes to the remembered lambda.
                    Material3.IconButton(
                        onClickAction, null, false, null, null, CollectionsLambdas.openButtonIcon, composer,
                        196608, 30,
                    )
                    // This closes the outer row that was opened at the top of case 1.
                    composer.endNode()
                }
            }
            2 -> {
                // Favourite tracks header
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The count in the header is first's size, so a list of 5 shows 5 inside the
                    // parentheses, and an empty list shows 0.
                    val header = "\u6536\u85cf\u97f3\u8f68 (${(first as List<*>).size})"
                    val headerStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    val headerColor = AppColors.textPrimary
                    // The top padding depends on second rather than first: a non-empty second
                    // gives 6dp and an empty one gives 0dp. This body emits no node of its own, so
                    // no endNode is needed.
                    Material3.Text(
                        header,
                        Modifier.padding(
                            top = if (!(second as List<*>).isEmpty()) 6.dp else 0.dp,
                        ),
                        headerColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 384, 0, 65528,
                    )
                }
            }
            3 -> {
                // Bottom tab bar
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = modifier.fillMaxWidth()
                    // SpaceAround spreads the tabs out, and because each tab column also has
                    // weight(1f), each tab gets an equal share of the row.
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.SpaceAround, Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val createNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // The 286397288 replace group wraps the whole tab loop and is closed by
                    // endReplaceGroup() after the last tab. The row opened above is closed afterwards by
                    // endNode().
                    composer.startReplaceGroup(286397288)
                    // Each tab produces one column node and two remembered state slots, and these
                    // follow the position in tabs, so the order of tabs decides which slots each
                    // tab reuses.
                    for (tab in tabs) {
                        val route = tab.route
                        // first is the current route and may be null, in which case only a tab
                        // whose route is also null would count as selected.
                        val selected = (first as String?) == route
                        // The target colour flips with selected and the spring moves toward it,
                        // using damping ratio 1 and stiffness 400, which means no overshoot. The
                        // label strings tell the two animations apart.
                        val background = compiled.Animation.animateColorAsState(
                            if (selected) AppColors.accentContainer else Graphics.Transparent,
                            spring(1.0f, 400.0f), "tabBg", composer, 432, 8,
                        )
                        val tint = compiled.Animation.animateColorAsState(
                            if (selected) AppColors.accent else AppColors.textSecondary,
                            spring(1.0f, 400.0f), "tabTint", composer, 432, 8,
                        )
                        val tabModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                        val circle = CircleShape
                        // The animated background is drawn inside the circular clip, so a selected
                        // tab appears as a pill of accentContainer while the others stay
                        // transparent.
                        val tabBackground = Modifiers.background(
                            tabModifier.clip(circle), background.value.value.toLong(), circle,
                        )
                        // The 205536458 replace group opens once per tab and is closed by
                        // endReplaceGroup() inside the same loop pass.
                        composer.startReplaceGroup(205536458)
                        // For case 3, second must be a callback that takes a route String.
                        val onTabSelected = second as (String) -> Unit
                        // The non-short-circuit or keeps both composer.changed calls on every pass, as
                        // in case 1.
                        val inputsChanged = composer.changed(onTabSelected) or composer.changed(tab)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            // The click sends tab.route to the callback, so it gives the same
                            // result whichever tab is currently selected.
                            onClick = { onTabSelected(tab.route) }
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        // The press modifier wraps the clipped background with a factor of 0.94,
                        // and the 7dp vertical padding comes after it, so the tappable pill is 7dp
                        // taller than the icon and label on each side.
                        val tabClickable = PressModifiers.pressClickable(tabBackground, false, 0.94f, onClickAction, 3).padding(
                            vertical = 7.dp,
                        )
                        val centerHorizontally = Alignment.CenterHorizontally
                        // Inside each tab column the icon and label are centred horizontally with
                        // a 2dp gap between them.
                        val tabPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(2f.dp), centerHorizontally, composer, 54)
                        val tabHash = composer.compoundKeyHash
                        val tabLocals = composer.currentCompositionLocalMap
                        val tabMaterialized = composer.materialize(tabClickable)
                        val createTabNode = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createTabNode)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(tabPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(tabLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setTabKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != tabHash) {
                            composer.updateRememberedValue(tabHash)
                            composer.apply(tabHash, setTabKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(tabMaterialized, ComposeUiNode.SetModifier)
                        val tintColor = tint.value.value.toLong()
                        val iconModifier = modifier.size(21.dp)
                        val icon = tab.icon
                        val label = tab.label
                        // Unlike the other icons in this file, this one passes the tab label as
                        // its content description and takes the animated tint.
                        Material3.Icon(icon, label, iconModifier, tintColor, composer, 384, 0)
                        val labelStyle = (composer.consume(LocalTypography) as Typography).labelSmall
                        // Only the selected tab's label is SemiBold, and its colour follows the
                        // same animated tint as the icon.
                        val labelWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                        Material3.Text(
                            label, null, tint.value.value.toLong(), 0L, null, labelWeight, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, labelStyle, composer, 0, 0, 65498,
                        )
                        // This endNode() closes the per-tab column opened above, so each loop pass
                        // leaves the node structure balanced.
                        composer.endNode()
                    }
                    // endReplaceGroup closes the loop group only after every tab's column is
                    // closed, and then endNode closes the row that holds them.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            4 -> {
                // Notifications failed to load, with a retry button
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The error column fills the width, centres each child and keeps 12dp between
                    // the icon, the message and the button.
                    val columnModifier = modifier.fillMaxWidth()
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(12f.dp), centerHorizontally, composer, 54)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val createNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    val icon = Icons.Rounded.CheckCircle
                    val alertColor = AppColors.alert
                    // The 30dp icon is tinted with AppColors.alert and has no content description.
                    Material3.Icon(
                        icon, null, modifier.size(30.dp), alertColor,
                        composer, 3504, 0,
                    )
                    // This case needs first as NotificationsViewModel and second as MutableState. .value
                    // is read on every pass, so the message follows the latest
                    // NotificationsUiState.
                    val errorMessage = ((second as MutableState<*>).value as NotificationsUiState).errorMessage
                    // When errorMessage is null the escaped default literal is shown, and any
                    // non-null message, including an empty one, is shown as it is.
                    val message = errorMessage ?: "\u901a\u77e5\u52a0\u8f7d\u5931\u8d25"
                    val messageStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                    Material3.Text(
                        message, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, messageStyle, composer, 384, 0, 65530,
                    )
                    composer.startReplaceGroup(-1603097904)
                    val viewModel = first as NotificationsViewModel
                    // changedInstance compares the view model by instance, so the retry lambda is
                    // rebuilt only when a different NotificationsViewModel arrives.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (viewModelChanged || onRetry === empty) {
                        // A tap calls load() on the view model captured when the lambda was built.
                        val retry: () -> Unit = { viewModel.load() }
                        onRetry = retry
                        composer.updateRememberedValue(onRetry)
                    }
                    val onRetryAction = onRetry as () -> Unit
                    composer.endReplaceGroup()
                    val circle = CircleShape
                    // The button colours come from accent and onAccent, and its content is
                    // ComposableLambdas.retryButton.
                    Material3.Button(
                        onRetryAction, null, false, circle,
                        Material3.buttonColors(AppColors.accent, AppColors.onAccent, 0L, 0L, composer, 12), null, null, null,
                        null, ComposableLambdas.retryButton, composer, 805306368, 486,
                    )
                    // This closes the column, which holds all three children of case 4.
                    composer.endNode()
                }
            }
            5 -> {
                // Offline playback unavailable, with a retry button
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column aligns to Start with 10dp gaps and uses the plain modifier, so it
                    // takes its width from its widest child instead of filling the parent.
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(10f.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(modifier)
                    val createNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val centerVertically = Alignment.CenterVertically
                    // The header row keeps the 18dp lock icon and the title on one line, 8dp
                    // apart.
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(8f.dp), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The icon and title share AppColors.warning, which the retry button below
                    // also uses as its colour.
                    val warningIcon = Icons.Rounded.Lock
                    val warning = AppColors.warning
                    Material3.Icon(
                        warningIcon, null, modifier.size(18.dp), warning,
                        composer, 3504, 0,
                    )
                    val typographyLocal = LocalTypography
                    Material3.Text(
                        "\u79bb\u7ebf\u64ad\u653e\u6682\u4e0d\u53ef\u7528", null, warning, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, (composer.consume(typographyLocal) as Typography).titleMedium, composer,
                        390, 0, 65530,
                    )
                    // This endNode() closes the icon-and-title row. The detail text and retry button
                    // are placed in the outer column, which is closed last.
                    composer.endNode()
                    // second is cast to OfflineState, the import alias of vault.ActionCallback,
                    // before text.messageFor turns it into the detail line.
                    val detail = text.messageFor(second as OfflineState)
                    val detailStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    Material3.Text(
                        detail, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, detailStyle, composer, 384, 0, 65530,
                    )
                    val circle = CircleShape
                    // The retry button is built from warning and onAccent, where case 4 uses
                    // accent instead.
                    val buttonColors = Material3.buttonColors(warning, AppColors.onAccent, 0L, 0L, composer, 12)
                    val retryContent = ComposableLambdas.retryButton
                    // first goes straight to the button as its click handler, so this body has no
                    // replace group or remembered lambda, unlike case 4.
                    Material3.Button(
                        first as () -> Unit, null, false, circle, buttonColors, null, null, null, null, retryContent,
                        composer, 805306368, 486,
                    )
                    // This closes the outer column that holds the header row, the detail text and
                    // the button.
                    composer.endNode()
                }
            }
            else -> {
                // Offline state list item
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This replace group holds only the remembered click lambda, and it is closed
                    // before the banner is called.
                    composer.startReplaceGroup(757738440)
                    // In this branch second is the callback and first is the OfflineState, the
                    // opposite of the order the secondary constructor stores.
                    val onOpen = second as (OfflineState) -> Unit
                    val callbackChanged = composer.changed(onOpen)
                    val state = first as OfflineState
                    // The non-short-circuit or keeps both composer.changed calls on every pass. The
                    // lambda is rebuilt when either the callback or the state changes.
                    val inputsChanged = callbackChanged or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        // The lambda captures state and onOpen from this pass, so it is rebuilt
                        // whenever either input changes and a click never passes an older state.
                        onClick = { onOpen(state) }
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The banner gets the state and the remembered click. This branch opens no
                    // node itself, so it calls no endNode.
                    OfflineStateViews.OfflineStateBanner(state, onClickAction, composer, 0)
                }
            }
        }
        // Every branch, including the skipToGroupEnd() path, ends here with Unit.
        return Unit
    }
}
