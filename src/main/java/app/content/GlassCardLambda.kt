/*
 * Emits the body of a card as a full-width column node driven directly through the Composer. The
 * node is centred horizontally with 10dp between children: a status icon, a title in titleMedium,
 * a subtitle in bodyMedium, a small spacer and a pill-shaped accent Button. The button's label is
 * a ButtonLabelLambda wrapping actionLabel, and its onClick is onAction. Both variants set up the
 * node the same way. They differ only in the icon, the non-highlighted tint, the icon size, the
 * spacer height, and the group key and variant passed to the button label. highlighted switches
 * either variant to a check icon with the Positive tint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.content

import compiled.Foundation
import compiled.Material3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.LibraryMusic
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import app.theme.Accent
import app.theme.Caution
import app.theme.OnAccent
import app.theme.Positive
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.widgets.ButtonLabelLambda

/**
 * GlassCard content: status icon, title, subtitle and an action button.
 * [variant] 0 and 1 differ in icon, tint and spacing.
 */
class GlassCardLambda(
    val highlighted: Boolean,
    val title: String,
    val subtitle: String,
    val onAction: () -> Unit,
    val actionLabel: String,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * receiver is ignored. The label, the highlight flag and Modifier are read once before
     * branching, and both branches use them.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val label = actionLabel
        val isHighlighted = highlighted
        val modifier = Modifier
        // Only 0 selects the first layout; every other value takes the second.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // If the changed bits masked with 0x11 equal 16 and composer.skipping is true, the
                // card keeps its previous content; otherwise it is emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxWidth makes the horizontal centring relative to the full available
                    // width, not to the widest child.
                    val columnModifier = modifier.fillMaxWidth()
                    val alignment = Alignment.CenterHorizontally
                    // spacedBy puts 10dp between every pair of adjacent children, and the spacer
                    // counts as a child.
                    val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(10.dp), alignment, composer, 54)
                    // The key hash and the local map are captured before the node opens and are
                    // written into it below.
                    val compositeKey = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the node that composer.endNode() closes at the end; the two calls must
                    // stay paired.
                    composer.startReusableNode()
                    // While composer.inserting, the node is built from factory; otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the locals, the key hash and then the modifier are
                    // written into the node in that order.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insertion or when it differs from the
                    // remembered one.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey)
                        composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // With highlighted true the card shows CheckCircle in Positive; with false it
                    // shows Info in Accent.
                    val icon = if (isHighlighted) Icons.Rounded.CheckCircle else Icons.Rounded.Info
                    val tint = if (isHighlighted) Positive else Accent
                    // The icon is 32dp and has no content description.
                    Material3.Icon(icon, null, modifier.size(32.dp), tint, composer, 432, 0)
                    val localTypography = LocalTypography
                    // The typography is read from LocalTypography through the composer:
                    // titleMedium for the title here, bodyMedium for the subtitle below.
                    val titleStyle = (composer.consume(localTypography) as Typography).titleMedium
                    val titleColor = TextPrimary
                    // The title uses TextPrimary; the remaining arguments are left at defaults.
                    Material3.Text(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384,
                            0, 65530)
                    val subtitleStyle = (composer.consume(localTypography) as Typography).bodyMedium
                    val subtitleColor = TextSecondary
                    Material3.Text(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 384,
                            0, 65530)
                    // The 4dp spacer adds to the two 10dp gaps around it, so the button sits 10 +
                    // 4 + 10 = 24dp below the subtitle.
                    Foundation.Spacer(composer, modifier.height(4.dp))
                    val shape = CircleShape
                    // The button uses Accent as its container colour and OnAccent as its content
                    // colour.
                    val buttonColors = Material3.buttonColors(Accent, OnAccent, 0L, 0L, composer, 12)
                    // The label lambda is grouped under its own key. The key differs between the
                    // two variants, so their label groups never share slots.
                    val buttonContent = composableLambda(composer, 1785052261, true, ButtonLabelLambda(label, 3))
                    // onAction is passed straight through as the click handler, and the shape is
                    // CircleShape.
                    Material3.Button(onAction, null, false, shape, buttonColors, null, null, null, null, buttonContent, composer, 805306368, 486)
                    // This closes the column node; it runs only in the non-skipped branch, which
                    // is where the node was opened.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The same skip rule as variant 0.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = modifier.fillMaxWidth()
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(10.dp), alignment, composer, 54)
                    val compositeKey = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey)
                        composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // With highlighted false this variant shows LibraryMusic in Caution rather
                    // than Info in Accent.
                    val icon = if (isHighlighted) Icons.Rounded.CheckCircle else Icons.Rounded.LibraryMusic
                    val tint = if (isHighlighted) Positive else Caution
                    // The icon here is 30dp, 2dp smaller than in variant 0.
                    Material3.Icon(icon, null, modifier.size(30.dp), tint, composer, 432, 0)
                    val localTypography = LocalTypography
                    val titleStyle = (composer.consume(localTypography) as Typography).titleMedium
                    val titleColor = TextPrimary
                    Material3.Text(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384,
                            0, 65530)
                    val subtitleStyle = (composer.consume(localTypography) as Typography).bodyMedium
                    val subtitleColor = TextSecondary
                    Material3.Text(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 384,
                            0, 65530)
                    // With a 2dp spacer, the gap from the subtitle to the button is 10 + 2 + 10 =
                    // 22dp.
                    Foundation.Spacer(composer, modifier.height(2.dp))
                    val shape = CircleShape
                    val buttonColors = Material3.buttonColors(Accent, OnAccent, 0L, 0L, composer, 12)
                    // A different group key and ButtonLabelLambda variant 4 are used here.
                    val buttonContent = composableLambda(composer, -2036210640, true, ButtonLabelLambda(label, 4))
                    Material3.Button(onAction, null, false, shape, buttonColors, null, null, null, null, buttonContent, composer, 805306368, 486)
                    // This closes the column node opened in this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
