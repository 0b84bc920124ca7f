package app.content

import I.l2_2
import I.r2_2
import I.s2

import L.m0_2
import L.*
import E1.*
import I.n
import E0.d

import app.theme.Accent
import app.theme.AccentSurface
import app.theme.LabelEmphasis

import e0.T_2

import t.d0_2
import t.e0_2

/**
 * AnimatedVisibility content: a clickable chip with the "clear all" icon and the selected count.
 */
class ClearAllChipLambda(
    val count: Int,
    val onClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any {
    /**
     * There is no skip check here, so changedArg is ignored and the body runs on every call.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as L.p_2
        val modifier = X.l_2.a
        // Clickable comes first in the chain, so the clip, background, border and padding all lie
        // inside the click area.
        val clickable = e.k_2.Q(modifier, false, 0.0f, onClick, 7)
        val shape = y.e_2.a
        val background = androidx.compose.foundation.a_2.b(X5.e_2.k(clickable, shape), AccentSurface, shape)
        val tint = Accent
        // The border is 1 wide in the tint at 0.35 alpha. Padding of 12 and 7 is applied after it,
        // so the content sits inside the border.
        val padded = androidx.compose.foundation.layout.a_2.h(e1.f_2.s(background, 1, e0.u_2.b(0.35f, tint), shape), 12, 7)
        val alignment = X.b_2.C1
        val measurePolicy: e0_2 = d0_2.b(t.m_2.h(5), alignment, composer, 54)
        val compositeKey = composer.P
        val locals: m0_2 = composer.m()
        val materialized = X.a_2.d(composer, padded)
        val factory = v0.j_2.b
        composer.Z()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        L.d_2.U(v0.j_2.f, composer, measurePolicy)
        L.d_2.U(v0.j_2.e, composer, locals)
        val setCompositeKey = v0.j_2.g
        if (composer.O || composer.K() != compositeKey) {
            W4.w_2.v(compositeKey, composer, compositeKey, setCompositeKey)
        }
        L.d_2.U(v0.j_2.d, composer, materialized)
        // The icon is built once and cached in the static field.
        var clearAllIcon: k0.d_2? = v4.d_2.b
        // The first call builds the icon and stores it in v4.d_2.b; later calls reuse it. Any
        // change to the path needs a cleared cache to show.
        if (clearAllIcon == null) {
            val iconBuilder = k0.c_2("Rounded.ClearAll", false)
            val fillType = k0.z_2.a
            val fill = T_2(e0.u_2.b)
            // Each of the three subpaths ends with path.j(); together they form the icon's
            // outline.
            val path = E1.c_2(2)
            path.r(6.0f, 13.0f)
            path.o(12.0f)
            path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.t(-0.45f, -1.0f, -1.0f, -1.0f)
            path.p(6.0f, 11.0f)
            path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.t(0.45f, 1.0f, 1.0f, 1.0f)
            path.j()
            path.r(4.0f, 17.0f)
            path.o(12.0f)
            path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.t(-0.45f, -1.0f, -1.0f, -1.0f)
            path.p(4.0f, 15.0f)
            path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.t(0.45f, 1.0f, 1.0f, 1.0f)
            path.j()
            path.r(7.0f, 8.0f)
            path.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.o(12.0f)
            path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.t(-0.45f, -1.0f, -1.0f, -1.0f)
            path.p(8.0f, 7.0f)
            path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.j()
            k0.c_2.a(iconBuilder, path.c, fill)
            clearAllIcon = iconBuilder.b()
            v4.d_2.b = clearAllIcon
        }
        I.H_2.a(clearAllIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, 15), tint, composer, 3504, 0)
        // The text is the fixed prefix, then the count, then ")". A count of 0 is shown as is.
        l2_2.b(C.j_2.q(StringBuilder("\u6e05\u7a7a ("), count, ")"), null, tint, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, (composer.k(s2.a) as r2_2).n.d(LabelEmphasis), composer, 384, 0, 65530)
        composer.p(true)
        return Unit
    }
}
