package app.profile

import I.l2_2
import I.r2_2
import I.s2
import I.g
import I.k
import L.Y0_2
import L.b0_2
import L.m0_2
import L.*
import support.StateSetter
import forms.SubmitButtonContent
import t.d0_2
import t.e0_2
import theme.AppColors
import widgets.SubmitAction
import app.widgets.ButtonLabelLambda as TextContent

/**
 * Password change card with a title, three password fields, optional error and warning lines, and
 * a row of two buttons. Fields and buttons are enabled only while isLoggedIn is false.
 */
class PasswordFormContent(
    val palette: y.d_2,
    val oldPasswordState: b0_2,
    val isLoggedIn: Boolean,
    val newPasswordState: b0_2,
    val confirmPasswordState: b0_2,
    val errorMessage: String?,
    val warningMessage: String?,
    val onConfirm: K3.a_2,
    val onSubmit: K3.f_2,
) : K3.e_2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as L.p_2
        // Skip when nothing changed and the composer allows skipping
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            val base = X.l_2.a
            // The same 24 is used outside the card through a_2.i and again as inner padding
            // through a_2.g.
            val outerPadding = 24f
            val sized = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.a_2.i(base, outerPadding, 0.0f, 2),
                    400f,
                ),
                1.0f,
            )
            val shape = palette
            val cardModifier = androidx.compose.foundation.layout.a_2.g(
                e1.f_2.s(
                    androidx.compose.foundation.a_2.b(X5.e_2.k(sized, shape), AppColors.CardColor, shape),
                    1f,
                    AppColors.BorderColor,
                    shape,
                ),
                outerPadding,
            )
            // The spacing value 12 is also reused for the submit button shape.
            val spacing = 12f
            val columnPolicy = t.t_2.a(t.m_2.h(spacing), X.b_2.D1, composer, 6)
            val columnHash = composer.P
            val columnLocals: m0_2 = composer.m()
            val columnModifier = X.a_2.d(composer, cardModifier)
            // Emit the column node
            val factory = v0.j_2.b
            composer.Z()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.i0()
            }
            val setPolicy = v0.j_2.f
            L.d_2.U(setPolicy, composer, columnPolicy)
            val setLocals = v0.j_2.e
            L.d_2.U(setLocals, composer, columnLocals)
            val setHash = v0.j_2.g
            // The hash is written only on first insert or when the stored value differs, so
            // unchanged recompositions skip it.
            if (composer.O || composer.K() != columnHash) {
                W4.w_2.v(columnHash, composer, columnHash, setHash)
            }
            val setModifier = v0.j_2.d
            L.d_2.U(setModifier, composer, columnModifier)
            val typography: Y0_2 = s2.a
            val titleStyle = (composer.k(typography) as r2_2).g
            l2_2.b("修改密码", null, AppColors.TitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 390, 0, 65530)

            val oldPassword = oldPasswordState
            val oldValue = oldPassword.value as String
            // The setter is cached in the composer and rebuilt only when the state object changes
            // or nothing is stored yet. The same lambda is reused otherwise.
            composer.V(-708542899)
            val oldChanged = composer.f(oldPassword)
            var oldSetter = composer.K()
            val empty = L.l_2.a
            if (oldChanged || oldSetter === empty) {
                oldSetter = StateSetter(oldPassword, 9)
                composer.f0(oldSetter)
            }
            val onOldChange = oldSetter as K3.c_2
            composer.p(false)
            val loggedIn = isLoggedIn
            // This one flag, the inverse of isLoggedIn, gates all three fields and both buttons.
            val enabled = !loggedIn
            AccountScreen.passwordItem(384, onOldChange, composer, oldValue, "当前密码", enabled)

            val newPassword = newPasswordState
            val newValue = newPassword.value as String
            composer.V(-708536307)
            val newChanged = composer.f(newPassword)
            var newSetter = composer.K()
            if (newChanged || newSetter === empty) {
                newSetter = StateSetter(newPassword, 10)
                composer.f0(newSetter)
            }
            val onNewChange = newSetter as K3.c_2
            composer.p(false)
            // "At least 6" exists only in the label; this function applies no length check.
            AccountScreen.passwordItem(384, onNewChange, composer, newValue, "新密码（至少 6 位）", enabled)

            val confirmPassword = confirmPasswordState
            val confirmValue = confirmPassword.value as String
            composer.V(-708529359)
            val confirmChanged = composer.f(confirmPassword)
            var confirmSetter = composer.K()
            if (confirmChanged || confirmSetter === empty) {
                confirmSetter = StateSetter(confirmPassword, 11)
                composer.f0(confirmSetter)
            }
            val onConfirmChange = confirmSetter as K3.c_2
            composer.p(false)
            AccountScreen.passwordItem(384, onConfirmChange, composer, confirmValue, "确认新密码", enabled)

            composer.V(-708525031)
            val errorMessage = errorMessage
            // A null message draws nothing, and neither does one that S3.k_2.l0 rejects.
            if (errorMessage != null && !S3.k_2.l0(errorMessage)) {
                val messageStyle = (composer.k(typography) as r2_2).k
                l2_2.b(errorMessage, null, AppColors.ErrorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, messageStyle, composer, 384, 0, 65530)
            }
            // p(false) sits outside the if so every V call is closed even when nothing is drawn.
            composer.p(false)
            composer.V(-708516581)
            val warningMessage = warningMessage
            // The warning uses the secondary colour, which keeps it apart from the error colour.
            if (warningMessage != null && !S3.k_2.l0(warningMessage)) {
                val messageStyle = (composer.k(typography) as r2_2).k
                l2_2.b(warningMessage, null, AppColors.SecondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, messageStyle, composer, 384, 0, 65530)
            }
            composer.p(false)

            val rowModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val rowPolicy: e0_2 = d0_2.b(t.m_2.i(10f, X.b_2.F1), X.b_2.B1, composer, 6)
            val rowHash = composer.P
            val rowLocals: m0_2 = composer.m()
            val materializedRow = X.a_2.d(composer, rowModifier)
            // Emit the row node holding both buttons
            composer.Z()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.i0()
            }
            L.d_2.U(setPolicy, composer, rowPolicy)
            L.d_2.U(setLocals, composer, rowLocals)
            if (composer.O || composer.K() != rowHash) {
                W4.w_2.v(rowHash, composer, rowHash, setHash)
            }
            L.d_2.U(setModifier, composer, materializedRow)
            // The confirm button label is built from warningMessage.
            val confirmContent = T.g_2.b(-1372494764, TextContent(warningMessage.orEmpty(), 9), composer)
            I.M_2.h(onConfirm, null, enabled, null, null, null, null, null, null, confirmContent, composer, 805306368, 506)
            composer.V(-538853595)
            val submit = onSubmit
            // `or` is eager, so all four composer.f checks run every time. The action is rebuilt
            // if the callback or any of the three states changes.
            val submitChanged = composer.f(submit) or composer.f(oldPassword) or composer.f(newPassword) or
                composer.f(confirmPassword)
            var submitAction = composer.K()
            if (submitChanged || submitAction === empty) {
                submitAction = SubmitAction(submit, oldPassword, newPassword, confirmPassword, 5)
                composer.f0(submitAction)
            }
            val onClick = submitAction as K3.a_2
            composer.p(false)
            val buttonShape = y.e_2.a(spacing)
            I.M_2.a(onClick, null, enabled, buttonShape, I.e_2.a(AppColors.PrimaryColor, AppColors.OnPrimaryColor, 0L, 0L, composer, 12),
                null, null, null, null, T.g_2.b(3048327, SubmitButtonContent(1, loggedIn), composer), composer, 805306368, 482)
            // These close the row first, then the column, in reverse of the order they were
            // opened.
            composer.p(true)
            composer.p(true)
        }
        return w3.z_2.a
    }
}
