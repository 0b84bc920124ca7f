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
 * kind 0 shows a spinner and a sending label while submitting, and a submit label otherwise. Any
 * other kind shows only a smaller spinner while submitting, and a confirm label otherwise.
 */
class SubmitButtonLambda(
    @JvmField val kind: Int,
    @JvmField val isSubmitting: Boolean,
) : K3.f_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val colorBtnDarkCyan = o as f0_2
                val composer = o1 as L.p_2
                val changed = (o2 as Number).toInt()
                // Skips when the change bits say nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else if (isSubmitting) {
                    composer.V(943115087)
                    val modifier = androidx.compose.foundation.layout.c_2.j(X.l_2.a, 18)
                    V0_2.a(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8))
                    val body = (composer.k(s2.a) as r2_2).h
                    l2_2.b(
                        "正在发送...", null, 0L, 0L, null, J0.k_2.X, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, body, composer, 196614, 0, 65502
                    )
                    composer.p(false)
                } else {
                    composer.V(943632942)
                    val body = (composer.k(s2.a) as r2_2).h
                    l2_2.b(
                        "私密提交给管理员", null, 0L, 0L, null, J0.k_2.X, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 196614, 0, 65502
                    )
                    composer.p(false)
                }
            }

            else -> {
                val colorBtnDarkCyan = o as f0_2
                val composer = o1 as L.p_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else if (isSubmitting) {
                    composer.V(-620210281)
                    // Indicator size is 16 here against 18 in kind 0, and no label follows it.
                    val modifier = androidx.compose.foundation.layout.c_2.j(X.l_2.a, 16)
                    V0_2.a(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    composer.p(false)
                } else {
                    composer.V(-619940984)
                    // No explicit text style is passed here, unlike the other labels, which use
                    // the body style from s2.a.
                    l2_2.b(
                        "确认修改", null, 0L, 0L, null, J0.k_2.X, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196614, 0, 131038
                    )
                    composer.p(false)
                }
            }
        }
        return w3.z_2.a
    }
}
