package app.collection.ui

import I.V0_2
import I.l2_2
import I.r2_2
import I.s2

import t.f0_2
import L.*
import I.h
import J0.X

/**
 * kind 0 draws chips from CollectionComponents.chipLabels. kind 1 draws the activation button
 * content. Any other value draws chips from forms.FormOptions.chipLabels, with ChipClickLambda
 * variant 1.
 */
class ActivationContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val text: L.b0_2,
    @JvmField val kind: Int,
) : K3.f_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val indexContentArgument1 = o as t.O_2
                val composer = o1 as L.p_2
                val changed = (o2 as Number).toInt()
                // Skips when the change bits say nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    for (chip in CollectionComponents.chipLabels as List<String>) {
                        val state = this.text
                        // A chip is selected only when its label equals the current text exactly;
                        // duplicate labels would all show as selected.
                        val selected = (state.value as String) == chip
                        val color = theme.AppColors.highlight
                        composer.V(-1094863465)
                        val enabled = this.enabled
                        // The chip's click lambda is rebuilt when enabled, the state object or the
                        // chip label changes; otherwise the stored one is reused.
                        val invalid = composer.g(enabled) or composer.f(state) or composer.f(chip)
                        var result = composer.K()
                        if (invalid || result == L.l_2.a) {
                            result = ChipClickLambda(enabled, chip, state, 0)
                            composer.f0(result)
                        }
                        val onClick = result as K3.a_2
                        composer.p(false)
                        components.Chips.SelectableChip(chip, selected, color, onClick, null, composer, 384)
                    }
                }
            }

            1 -> {
                val colorContentArgument = o as f0_2
                val composer = o1 as L.p_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else if (enabled) {
                    composer.V(-1042248770)
                    val modifier = androidx.compose.foundation.layout.c_2.j(X.l_2.a, 18)
                    V0_2.a(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(10))
                    val body = (composer.k(s2.a) as r2_2).h
                    l2_2.b(
                        "正在激活...", null, 0L, 0L, null, J0.k_2.X, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, body, composer, 196614, 0, 65502
                    )
                    composer.p(false)
                } else {
                    composer.V(-1041728962)
                    // The action label switches between two texts on S3.k_2.l0 of the current
                    // text.
                    val label = if (S3.k_2.l0(text.value as String)) "粘贴并激活" else "立即激活"
                    val body = (composer.k(s2.a) as r2_2).h
                    l2_2.b(
                        label, null, 0L, 0L, null, J0.k_2.X, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, body, composer, 196608, 0, 65502
                    )
                    composer.p(false)
                }
            }

            else -> {
                val indexContentArgument0 = o as t.O_2
                val composer = o1 as L.p_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Same layout as kind 0, but with a different label list and group key.
                    for (chip in forms.FormOptions.chipLabels as List<String>) {
                        val state = this.text
                        val selected = (state.value as String) == chip
                        val color = theme.AppColors.highlight
                        composer.V(474593811)
                        val enabled = this.enabled
                        val invalid = composer.g(enabled) or composer.f(state) or composer.f(chip)
                        var result = composer.K()
                        if (invalid || result == L.l_2.a) {
                            result = ChipClickLambda(enabled, chip, state, 1)
                            composer.f0(result)
                        }
                        val onClick = result as K3.a_2
                        composer.p(false)
                        components.Chips.SelectableChip(chip, selected, color, onClick, null, composer, 384)
                    }
                }
            }
        }
        return w3.z_2.a
    }
}
