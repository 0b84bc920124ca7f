package app.sleep.ui2

import I.k
import J0.y
import L.*
import L.p_2
import components.PlayIndicator
import theme.AppColors

class GlassBar(
    private val title: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val isActive: Boolean,
    private val accentColor: Long,
    private val isSelected: Boolean,
    private val progress: Float
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val opt = o2 as p_2
        // o3 carries flag bits, and only 0x10 and 0x01 are read.
        val i = (o3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0x11) == 16 && opt.B()) {
            opt.P()
            return Unit
        }
        // Outer column: a row with icon, title and two buttons, then a progress track
        val modifier = X.l_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val columnPolicy = t.t_2.a(t.m_2.b, X.b_2.D1, opt, 0)
        val columnHash = opt.P
        val columnLocals = opt.m()
        val columnMaterialized = X.a_2.d(opt, columnModifier)
        val nodeFactory = v0.j_2.b
        opt.Z()
        // The same create-or-reuse step repeats for the row, the icon box and the track, sharing
        // nodeFactory and the three setters.
        if (opt.O) {
            opt.l(nodeFactory)
        } else {
            opt.i0()
        }
        val setPolicy = v0.j_2.f
        L.d_2.U(setPolicy, opt, columnPolicy)
        val setLocals = v0.j_2.e
        L.d_2.U(setLocals, opt, columnLocals)
        val setHash = v0.j_2.g
        // The hash setter runs only when opt.O holds or the stored value no longer matches.
        if (opt.O || opt.K() != columnHash) {
            W4.w_2.v(columnHash, opt, columnHash, setHash)
        }
        val setModifier = v0.j_2.d
        L.d_2.U(setModifier, opt, columnMaterialized)
        // The row is 44 tall, with 10 before the icon and 4 after the last button.
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 44.0f),
            10.0f, 0.0f, 4.0f, 0.0f, 10
        )
        val centerVertically = X.b_2.C1
        val rowPolicy = t.d0_2.b(t.m_2.h(8.0f), centerVertically, opt, 54)
        val rowHash = opt.P
        val rowLocals = opt.m()
        val rowMaterialized = X.a_2.d(opt, rowModifier)
        opt.Z()
        if (opt.O) {
            opt.l(nodeFactory)
        } else {
            opt.i0()
        }
        L.d_2.U(setPolicy, opt, rowPolicy)
        L.d_2.U(setLocals, opt, rowLocals)
        if (opt.O || opt.K() != rowHash) {
            W4.w_2.v(rowHash, opt, rowHash, setHash)
        }
        L.d_2.U(setModifier, opt, rowMaterialized)
        val iconSize = androidx.compose.foundation.layout.c_2.j(modifier, 28.0f)
        val circle = y.e_2.a
        val iconClipped = X5.e_2.k(iconSize, circle)
        val iconBackground = AppColors.iconBackground
        val backgroundShape = e0.L_2.a_3
        val iconFilled = androidx.compose.foundation.a_2.b(iconClipped, iconBackground, backgroundShape)
        // outline is used both for the icon border and for the empty track.
        val outline = AppColors.outline
        val iconModifier = e1.f_2.s(iconFilled, 1.0f, outline, circle)
        val iconPolicy = t.q_2.e(X.b_2.y, false)
        val iconHash = opt.P
        val iconLocals = opt.m()
        val iconMaterialized = X.a_2.d(opt, iconModifier)
        opt.Z()
        if (opt.O) {
            opt.l(nodeFactory)
        } else {
            opt.i0()
        }
        L.d_2.U(setPolicy, opt, iconPolicy)
        L.d_2.U(setLocals, opt, iconLocals)
        if (opt.O || opt.K() != iconHash) {
            W4.w_2.v(iconHash, opt, iconHash, setHash)
        }
        L.d_2.U(setModifier, opt, iconMaterialized)
        val indicatorModifier = androidx.compose.foundation.layout.c_2.j(modifier, 24.0f)
        // isActive and accentColor also feed ToggleIcon below, so the indicator and the toggle
        // always show the same state.
        val isActive = this.isActive
        val accentColor = this.accentColor
        PlayIndicator.draw(isActive, indicatorModifier, accentColor, opt, 48)
        // This closes the icon box, so the title and the buttons follow as its siblings in the
        // row.
        opt.p(true)
        val textStyle = (opt.k(I.s2.a) as I.r2_2).k
        val fontWeight = J0.k_2.y
        val textColor = AppColors.textPrimary
        val textModifier = t.f0_2.a()
        I.l2_2.b(this.title, textModifier, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, opt, 196992, 3120,
            55256)
        // Both buttons share this size, keeping the row symmetric at 34 each.
        val buttonSize = 34.0f
        val primaryButtonModifier = androidx.compose.foundation.layout.c_2.j(modifier, buttonSize)
        val primaryIcon = T.g_2.b(-246718413, PlayPauseIcon(accentColor, isSelected, isActive), opt)
        I.M_2.d(onPrimaryClick, primaryButtonModifier, false, null, null, primaryIcon, opt, 196656, 28)
        val secondaryButtonModifier = androidx.compose.foundation.layout.c_2.j(modifier, buttonSize)
        // The secondary icon is shared across calls; the primary one is rebuilt because it
        // captures this bar's accent, selection and active state.
        val secondaryIcon = MiniBarLambdas.miniBarLambda
        I.M_2.d(onSecondaryClick, secondaryButtonModifier, false, null, null, secondaryIcon, opt, 196656, 28)
        opt.p(true)
        val trackPadded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            16.0f, 0.0f, 2)
        // The background track and its filled part both use this height.
        val trackHeight = 2.0f
        val trackModifier = androidx.compose.foundation.a_2.b(X5.e_2.k(androidx.compose.foundation.layout.c_2.e(trackPadded, trackHeight),
            circle), outline, backgroundShape)
        val trackPolicy = t.q_2.e(X.b_2.c, false)
        val trackHash = opt.P
        val trackLocals = opt.m()
        val trackMaterialized = X.a_2.d(opt, trackModifier)
        opt.Z()
        if (opt.O) {
            opt.l(nodeFactory)
        } else {
            opt.i0()
        }
        L.d_2.U(setPolicy, opt, trackPolicy)
        L.d_2.U(setLocals, opt, trackLocals)
        if (opt.O || opt.K() != trackHash) {
            W4.w_2.v(trackHash, opt, trackHash, setHash)
        }
        L.d_2.U(setModifier, opt, trackMaterialized)
        // Filled part of the track, as wide as the progress fraction
        t.q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
            progress), trackHeight), accentColor, backgroundShape), opt, 0)
        // These two closes end the track and the column, so all four opens above are matched.
        opt.p(true)
        opt.p(true)
        return Unit
    }
}
