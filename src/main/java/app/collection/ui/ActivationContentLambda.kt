/*
 * Draws one of three pieces of Compose content, picked by kind, for a composable slot that takes a
 * scope, a Composer and change flags. Kind 0 and any other value draw one selectable chip per
 * label, from CollectionComponents.chipLabels and forms.FormOptions.chipLabels respectively. The
 * chip whose label equals text's current String value is marked selected. Kind 1 draws button
 * content: a spinner and a fixed label while enabled is true, otherwise a label chosen by whether
 * text is blank. Each chip's click handler is a ChipClickLambda that is remembered in the composer
 * and rebuilt only when enabled, the state object or the label changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.collection.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import compiled.Foundation
import compiled.Material3
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The meaning of enabled depends on kind. In the chip branches it is only captured into each
 * ChipClickLambda, while in kind 1 it switches the busy spinner on. text must hold a String, or
 * the casts below fail with ClassCastException.
 */
class ActivationContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val text: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the change flags masked with 0x11 equal 16 and the composer may skip, the
                // body is skipped and the previously emitted chips stay in place.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (chip in CollectionComponents.chipLabels) {
                        val state = this.text
                        // If the labels are distinct, at most one chip is selected. If text holds
                        // a value that matches no label, every chip is drawn unselected.
                        val selected = (state.value as String) == chip
                        val color = theme.AppColors.highlight
                        composer.startReplaceGroup(-1094863465)
                        val enabled = this.enabled
                        // The non-short-circuit or makes all three changed calls run on every
                        // pass. Each call reads and records a slot, so skipping one would shift
                        // the slots that later calls and rememberedValue read.
                        val invalid = composer.changed(enabled) or composer.changed(state) or composer.changed(chip)
                        var result = composer.rememberedValue()
                        if (invalid || result == Composer.Empty) {
                            // The final 0 is passed through as ChipClickLambda's kind, while the
                            // FormOptions branch passes 1.
                            result = ChipClickLambda(enabled, chip, state, 0)
                            composer.updateRememberedValue(result)
                        }
                        val onClick = result as () -> Any?
                        composer.endReplaceGroup()
                        // The composer is threaded through each call, so one chip is emitted per
                        // label in list order inside this lambda's group.
                        components.Chips.SelectableChip(chip, selected, color, onClick, null, composer, 384)
                    }
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (enabled) {
                    // The two branches use different group keys, so toggling enabled replaces the
                    // spinner content instead of updating it in place.
                    composer.startReplaceGroup(-1042248770)
                    val modifier = Modifier.size(18.dp)
                    Material3.CircularProgressIndicator(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    Foundation.Spacer(composer, Modifier.width(10.dp))
                    // The label style is read from the LocalTypography composition local on each
                    // pass, so a theme change restyles the label.
                    val labelStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    Material3.Text(
                        "正在激活...", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 196614, 0, 65502
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1041728962)
                    // The action label switches between two texts on whether the current text is
                    // blank.
                    val label = if ((text.value as String).isBlank()) "粘贴并激活" else "立即激活"
                    val labelStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    Material3.Text(
                        label, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 196608, 0, 65502
                    )
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch mirrors kind 0, but it iterates forms.FormOptions.chipLabels,
                    // uses its own group key and passes kind 1 into ChipClickLambda.
                    for (chip in forms.FormOptions.chipLabels) {
                        val state = this.text
                        val selected = (state.value as String) == chip
                        val color = theme.AppColors.highlight
                        composer.startReplaceGroup(474593811)
                        val enabled = this.enabled
                        val invalid = composer.changed(enabled) or composer.changed(state) or composer.changed(chip)
                        var result = composer.rememberedValue()
                        if (invalid || result == Composer.Empty) {
                            result = ChipClickLambda(enabled, chip, state, 1)
                            composer.updateRememberedValue(result)
                        }
                        val onClick = result as () -> Any?
                        composer.endReplaceGroup()
                        components.Chips.SelectableChip(chip, selected, color, onClick, null, composer, 384)
                    }
                }
            }
        }
        // Composable lambdas return Unit; the Any return type only satisfies Function3.
        return Unit
    }
}
