/*
 * Draws a password change card as a Compose column and writes the three password fields back into
 * the caller's MutableState objects. The column holds a title, three password fields, an optional
 * error line, an optional warning line, and a row with two buttons. Each field's change handler
 * and the submit action are kept in the composer's remembered slots, and they are rebuilt only
 * when composer.changed reports a different argument. The caller owns the three states and reads
 * them anew on each run. Node and group calls must stay paired: two startReusableNode calls are
 * closed by the two endNode calls at the end, and each startReplaceGroup has an endReplaceGroup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.profile

import compiled.Material3
import compiled.Foundation
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.widgets.ButtonLabelLambda
import forms.SubmitButtonContent
import support.StateSetter
import theme.AppColors
import widgets.SubmitAction

/**
 * Password change card with a title, three password fields, optional error and warning lines, and
 * a row of two buttons. Fields and buttons are enabled only while isBusy is false.
 */
class PasswordFormContent(
    val shape: RoundedCornerShape,
    val oldPassword: MutableState<Any?>,
    val isBusy: Boolean,
    val newPassword: MutableState<Any?>,
    val confirmPassword: MutableState<Any?>,
    val errorMessage: String?,
    val warningMessage: String?,
    val onConfirm: () -> Any?,
    val onSubmit: (Any?, Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    /**
     * composerArg must be a Composer and changed must be a Number. The result is always Unit,
     * whether the body ran or was skipped.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            // The same 24 is used outside the card through padding(horizontal) and again as inner
            // padding through padding(all).
            val outerPadding = 24f
            // Horizontal padding comes before the width cap, so the 400 dp limit applies to the
            // space left after padding. On a 360 dp screen the card is 312 dp wide, and on a 1000
            // dp screen it stops at 400.
            val sized = base.padding(horizontal = outerPadding.dp).widthIn(max = 400.dp).fillMaxWidth(1.0f)
            // clip comes before background so the fill follows the rounded shape. The border is
            // drawn with the same shape, and the final padding insets the content inside the
            // border.
            val cardModifier = sized.clip(shape).background(Color(AppColors.CardColor.toULong()), shape)
                .border(1.dp, Color(AppColors.BorderColor.toULong()), shape)
                .padding(outerPadding.dp)
            val spacing = 12f
            // spacedBy puts 12 dp only between children that are actually emitted, so a hidden
            // error or warning line leaves no extra gap.
            val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            // materialize resolves the modifier against the current composition locals before it
            // is set on the node.
            val columnModifier = composer.materialize(cardModifier)
            // Emit the column node
            val factory = ComposeUiNode.Constructor
            // On the first composition a new node is created; on recomposition the existing node
            // is reused. The matching endNode is the last of the two at the end.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in a remembered slot and applied to the node only on insert
            // or when it differs, which avoids a redundant apply on each recomposition.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val typography = LocalTypography
            // Reading the style through consume makes this composition depend on LocalTypography,
            // so a typography change recomposes the card.
            val titleStyle = composer.consume(typography).titleLarge
            Material3.Text("修改密码", null, AppColors.TitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 390, 0, 65530)

            // The state must hold a String, or this cast throws ClassCastException. The same holds
            // for the other two fields.
            val oldValue = oldPassword.value as String
            composer.startReplaceGroup(-708542899)
            // composer.changed is checked against the state argument itself, not its text. Typing
            // into the field keeps the same setter, and it is rebuilt only when a different state
            // is passed.
            val oldChanged = composer.changed(oldPassword)
            var oldSetter = composer.rememberedValue()
            val empty = Composer.Empty
            if (oldChanged || oldSetter === empty) {
                oldSetter = StateSetter(oldPassword, 9)
                composer.updateRememberedValue(oldSetter)
            }
            val onOldChange = oldSetter as (Any?) -> Any?
            composer.endReplaceGroup()
            // This one flag, the inverse of isBusy, gates all three fields and both buttons.
            val enabled = !isBusy
            // The field gets the current text, the remembered setter and the shared enabled flag.
            AccountScreen.passwordItem(384, onOldChange, composer, oldValue, "当前密码", enabled)

            val newValue = newPassword.value as String
            composer.startReplaceGroup(-708536307)
            val newChanged = composer.changed(newPassword)
            var newSetter = composer.rememberedValue()
            if (newChanged || newSetter === empty) {
                newSetter = StateSetter(newPassword, 10)
                composer.updateRememberedValue(newSetter)
            }
            val onNewChange = newSetter as (Any?) -> Any?
            composer.endReplaceGroup()
            AccountScreen.passwordItem(384, onNewChange, composer, newValue, "新密码（至少 6 位）", enabled)

            val confirmValue = confirmPassword.value as String
            composer.startReplaceGroup(-708529359)
            val confirmChanged = composer.changed(confirmPassword)
            var confirmSetter = composer.rememberedValue()
            if (confirmChanged || confirmSetter === empty) {
                confirmSetter = StateSetter(confirmPassword, 11)
                composer.updateRememberedValue(confirmSetter)
            }
            val onConfirmChange = confirmSetter as (Any?) -> Any?
            composer.endReplaceGroup()
            AccountScreen.passwordItem(384, onConfirmChange, composer, confirmValue, "确认新密码", enabled)

            // The group wraps the conditional Text so the slot layout stays the same whether or
            // not the message is shown.
            composer.startReplaceGroup(-708525031)
            // A null message draws nothing, and neither does a blank one.
            if (errorMessage != null && !errorMessage.isBlank()) {
                val messageStyle = composer.consume(typography).bodyMedium
                Material3.Text(errorMessage, null, AppColors.ErrorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, messageStyle, composer, 384, 0, 65530)
            }
            // endReplaceGroup() sits outside the if so every group is closed even when nothing is drawn.
            composer.endReplaceGroup()
            composer.startReplaceGroup(-708516581)
            // Same rule as the error line: only a non-blank warning is drawn, in the secondary
            // colour.
            if (warningMessage != null && !warningMessage.isBlank()) {
                val messageStyle = composer.consume(typography).bodyMedium
                Material3.Text(warningMessage, null, AppColors.SecondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, messageStyle, composer, 384, 0, 65530)
            }
            composer.endReplaceGroup()

            // With spacedBy(10.dp, Alignment.End), the two buttons are packed against the right
            // edge with a 10 dp gap between them.
            val rowModifier = base.fillMaxWidth(1.0f)
            val rowPolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(10.dp, Alignment.End), Alignment.Top, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedRow = composer.materialize(rowModifier)
            // Emit the row node holding both buttons
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
            val confirmContent = composableLambda(composer, -1372494764, true, ButtonLabelLambda(warningMessage.orEmpty(), 9))
            // onConfirm is passed directly and not remembered, so the caller's lambda is used as
            // given.
            Material3.TextButton(onConfirm, null, enabled, null, null, null, null, null, null, confirmContent, composer, 805306368, 506)
            composer.startReplaceGroup(-538853595)
            // `or` is eager, so all four composer.changed checks run every time. The action is rebuilt
            // if the callback or any of the three states changes.
            val submitChanged = composer.changed(onSubmit) or composer.changed(oldPassword) or composer.changed(newPassword) or
                composer.changed(confirmPassword)
            var submitAction = composer.rememberedValue()
            if (submitChanged || submitAction === empty) {
                // The action keeps onSubmit and the three state objects rather than their current
                // strings.
                submitAction = SubmitAction(onSubmit, oldPassword, newPassword, confirmPassword, 5)
                composer.updateRememberedValue(submitAction)
            }
            val onClick = submitAction as () -> Any?
            composer.endReplaceGroup()
            // The 12 used for column spacing is reused here as the button's corner radius.
            val buttonShape = RoundedCornerShape(spacing.dp)
            Material3.Button(onClick, null, enabled, buttonShape, Material3.buttonColors(AppColors.PrimaryColor, AppColors.OnPrimaryColor, 0L, 0L, composer, 12),
                null, null, null, null, composableLambda(composer, 3048327, true, SubmitButtonContent(1, isBusy)), composer, 805306368, 482)
            // The first endNode closes the button row and the second closes the card column. They
            // must stay in this order, mirroring the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
