package app.sleep.ui

import E0.K_2
import I.M_2
import I.l2_2
import I.r2_2
import I.s2
import I.g
import I.k
import L.V_2
import L.Y0_2
import L.b0_2
import app.auth.MutableStateSetter as StateAction
import actions.CapturingAction as ClickAction
import com.dalvifen.sleep.data.remote.NotificationDto
import app.profile.AccountScreen as ScreenDefaults
import app.profile.ProfileComposables as ScreenSingletons
import app.profile.UiState as ScreenState
import app.profile.loading
import cards.NotificationDialogContent as NotificationCardContent
import L.*
import t.Z_2
import t.d0_2
import theme.Palette

/**
 * One invoke body serves three contents chosen by kind: 0 and 1 handled explicitly, any other
 * value falls to the last branch. data, state and callback must have the types that branch casts
 * them to, otherwise invoke throws ClassCastException.
 */
class AccountScreenLambda(
    val data: Any,
    val state: Any,
    val callback: Any,
    val kind: Int
) : K3.e_2 {
    override fun invoke(obj: Any?, obj2: Any?): Any {
        val empty: V_2 = L.l_2.a
        val unit: Unit = Unit
        val stateValue = this.state
        val dataValue = this.data
        val callbackValue = this.callback
        // obj2 must be a Number; only its low two bits are read, to decide whether the body runs.
        val intValue = (obj2 as Number).toInt()
        when (this.kind) {
            0 -> {
                val composer = obj as L.p_2
                // The body is skipped only when the low two bits equal 2 and B() returns true. For
                // example, flags 2 with B() true calls only P(); flags 0, 1 or 3 always draw.
                if ((intValue and 3) != 2 || !composer.B()) {
                    e1.f_2.n(
                        0.0f,
                        T.g_2.b(
                            -1471422496,
                            NotificationCardContent(dataValue as NotificationDto, stateValue as K3.c_2, callbackValue as K3.a_2, 0),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.P()
                }
                return unit
            }
            1 -> {
                val composer = obj as L.p_2
                if ((intValue and 3) != 2 || !composer.B()) {
                    val companion = X.l_2.a
                    val padding = 24
                    // The same value 24 feeds both this outer call and the column padding below,
                    // so changing padding moves both.
                    val dialogModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.i(companion, padding.toFloat(), 0.0f, 2), 380), 1.0f)
                    val shape = dataValue as y.d_2
                    val columnModifier = androidx.compose.foundation.layout.a_2.g(e1.f_2.s(androidx.compose.foundation.a_2.b(X5.e_2.k(dialogModifier, shape), Palette.dialogBackground, shape), 1, Palette.dialogBorder, shape), padding.toFloat())
                    val columnPolicy = t.t_2.a(t.m_2.h(14), X.b_2.D1, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = X.a_2.d(composer, columnModifier)
                    val constructor = v0.j_2.b
                    // Each layout node follows the same order: Z(), then l(constructor) when O is
                    // set or i0() otherwise, then measure policy, locals, hash and modifier. The
                    // row below repeats it.
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    L.d_2.U(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    L.d_2.U(setLocals, composer, columnLocals)
                    val setHash = v0.j_2.g
                    // W4.w_2.v runs only when O is set or K() differs from columnHash, so an
                    // unchanged hash is not written again.
                    if (composer.O || composer.K() != columnHash) {
                        W4.w_2.v(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = v0.j_2.d
                    L.d_2.U(setModifier, composer, columnMaterialized)
                    val typographyLocal: Y0_2 = s2.a
                    val titleStyle: K_2 = (composer.k(typographyLocal) as r2_2).g
                    val titleColor = Palette.textPrimary
                    // The title and body strings are shown exactly as written, with no lookup, so
                    // any wording change happens here.
                    l2_2.b("退出当前账号", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390, 0, 65530)
                    val bodyStyle: K_2 = (composer.k(typographyLocal) as r2_2).k
                    val bodyColor = Palette.textSecondary
                    l2_2.b("退出后将暂停播放并清除本地登录态与离线凭证，下次使用需重新登录。", null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65530)
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val rowPolicy = d0_2.b(t.m_2.i(10, X.b_2.F1), X.b_2.B1, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = X.a_2.d(composer, rowModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    L.d_2.U(setMeasurePolicy, composer, rowPolicy)
                    L.d_2.U(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowHash) {
                        W4.w_2.v(rowHash, composer, rowHash, setHash)
                    }
                    L.d_2.U(setModifier, composer, rowMaterialized)
                    // Each V(key) opened here is closed by p(false) before the next button, so the
                    // dismiss and confirm groups stay separate.
                    composer.V(2017926920)
                    val dialogState = stateValue as b0_2
                    val stateChanged = composer.f(dialogState)
                    var dismissAction = composer.K()
                    // A new StateAction is built only when dialogState changed or K() returned the
                    // empty marker. Otherwise the stored action is reused, so onDismiss keeps the
                    // same instance across runs.
                    if (stateChanged || dismissAction == empty) {
                        dismissAction = StateAction(dialogState, 23)
                        composer.f0(dismissAction)
                    }
                    val onDismiss = dismissAction as K3.a_2
                    composer.p(false)
                    M_2.h(onDismiss, null, false, null, null, null, null,
                        null, null, ScreenSingletons.cancelContent, composer, 805306368, 510
                    )
                    composer.V(2017933283)
                    // Boolean or evaluates both sides, so f() is called for both dialogState and
                    // the callback on every run, unlike ||.
                    val confirmChanged = composer.f(dialogState) or composer.f(callbackValue as K3.a_2)
                    var confirmAction = composer.K()
                    if (confirmChanged || confirmAction == empty) {
                        confirmAction = ClickAction(callbackValue as K3.a_2, 11, dialogState)
                        composer.f0(confirmAction)
                    }
                    val onConfirm = confirmAction as K3.a_2
                    composer.p(false)
                    val confirmShape = y.e_2.a(12)
                    val contentPadding: Z_2 = I.e_2.a
                    val confirmColors = I.e_2.a(Palette.accent, Palette.onAccent, 0L, 0L, composer, 12)
                    M_2.a(onConfirm, null, false, confirmShape, confirmColors, null, null, null, null,
                        ScreenSingletons.confirmContent, composer, 805306368, 486
                    )
                    // These two p(true) calls close the row, then the column, in the reverse order
                    // they were opened.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.P()
                }
                return unit
            }
            else -> {
                val composer = obj as L.p_2
                if ((intValue and 3) != 2 || !composer.B()) {
                    val options: List<*> = ScreenDefaults.feedbackCategories
                    // The button is only enabled while the screen is not busy
                    val enabled = !(((callbackValue as b0_2).value as ScreenState).loading)
                    // The same build-or-reuse rule as the dialog applies, here keyed on both the
                    // focus value and the screen state.
                    composer.V(-16901454)
                    val focusManager = dataValue as w0.d0_2
                    val focusChanged = composer.h(focusManager)
                    val screenState = stateValue as b0_2
                    val changed = focusChanged or composer.f(screenState)
                    var action = composer.K()
                    if (changed || action == empty) {
                        action = ClickAction(focusManager, 13, screenState)
                        composer.f0(action)
                    }
                    val onClick = action as K3.a_2
                    composer.p(false)
                    M_2.d(onClick, null, enabled, null, null, ScreenSingletons.actionContent,
                        composer, 196608, 26
                    )
                } else {
                    composer.P()
                }
                return unit
            }
        }
    }
}
