@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.sleep.ui

import androidx.compose.ui.text.TextStyle
import compiled.Foundation
import compiled.Material3
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.auth.MutableStateSetter
import actions.CapturingAction
import com.dalvifen.sleep.data.remote.NotificationDto
import compiled.Unidentified
import app.profile.ProfileComposables
import app.profile.ProfileUiState
import cards.NotificationDialogContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.ClipboardManager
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
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, flags: Any?): Any {
        val empty: Any = Composer.Empty
        val unit: Unit = Unit
        val stateValue = this.state
        val dataValue = this.data
        val callbackValue = this.callback
        // flags must be a Number; only its low two bits are read, to decide whether the body runs.
        val changed = (flags as Number).toInt()
        when (this.kind) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped only when the low two bits equal 2 and skipping is true. For
                // example, flags 2 with skipping true calls only skipToGroupEnd(); flags 0, 1 or 3
                // always draw.
                if ((changed and 3) != 2 || !composer.skipping) {
                    Unidentified.Wrapper(
                        0.0f,
                        composableLambda(
                            composer,
                            -1471422496,
                            true,
                            NotificationDialogContent(dataValue as NotificationDto, stateValue as (Any?) -> Any?, callbackValue as () -> Any?, 0),
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = composerArg as Composer
                if ((changed and 3) != 2 || !composer.skipping) {
                    val companion = Modifier
                    val padding = 24
                    // The same value 24 feeds both this outer call and the column padding below,
                    // so changing padding moves both.
                    val dialogModifier = companion.padding(horizontal = padding.dp).widthIn(max = 380.dp).fillMaxWidth(1.0f)
                    val shape = dataValue as RoundedCornerShape
                    val columnModifier = dialogModifier.clip(shape).background(Color(Palette.dialogBackground.toULong()), shape).border(1.dp, Color(Palette.dialogBorder.toULong()), shape).padding(padding.dp)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Each layout node follows the same order: startReusableNode(), then
                    // createNode(constructor) when inserting is set or useNode() otherwise, then
                    // measure policy, locals, hash and modifier. The row below repeats it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only when inserting is set or rememberedValue() differs from
                    // columnHash, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val typographyLocal = LocalTypography
                    val titleStyle: TextStyle = composer.consume(typographyLocal).titleLarge
                    val titleColor = Palette.textPrimary
                    // The title and body strings are shown exactly as written, with no lookup, so
                    // any wording change happens here.
                    Material3.Text("退出当前账号", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390, 0, 65530)
                    val bodyStyle: TextStyle = composer.consume(typographyLocal).bodyMedium
                    val bodyColor = Palette.textSecondary
                    Material3.Text("退出后将暂停播放并清除本地登录态与离线凭证，下次使用需重新登录。", null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65530)
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(10.dp, Alignment.End), Alignment.Top, composer, 6)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // Each startReplaceGroup(key) opened here is closed by endReplaceGroup() before
                    // the next button, so the dismiss and confirm groups stay separate.
                    composer.startReplaceGroup(2017926920)
                    val dialogState = stateValue as MutableState<Any?>
                    val stateChanged = composer.changed(dialogState)
                    var dismissAction = composer.rememberedValue()
                    // A new MutableStateSetter is built only when dialogState changed or rememberedValue()
                    // returned the empty marker. Otherwise the stored action is reused, so
                    // onDismiss keeps the same instance across runs.
                    if (stateChanged || dismissAction == empty) {
                        dismissAction = MutableStateSetter(dialogState, 23)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Any?
                    composer.endReplaceGroup()
                    Material3.TextButton(onDismiss, null, false, null, null, null, null,
                        null, null, ProfileComposables.cancelContent, composer, 805306368, 510
                    )
                    composer.startReplaceGroup(2017933283)
                    // Boolean or evaluates both sides, so changed() is called for both dialogState and
                    // the callback on every run, unlike ||.
                    val confirmChanged = composer.changed(dialogState) or composer.changed(callbackValue)
                    var confirmAction = composer.rememberedValue()
                    if (confirmChanged || confirmAction == empty) {
                        confirmAction = CapturingAction(callbackValue, 11, dialogState)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Any?
                    composer.endReplaceGroup()
                    val confirmShape = RoundedCornerShape(12.dp)
                    val confirmColors = Material3.buttonColors(Palette.accent, Palette.onAccent, 0L, 0L, composer, 12)
                    Material3.Button(onConfirm, null, false, confirmShape, confirmColors, null, null, null, null,
                        ProfileComposables.confirmContent, composer, 805306368, 486
                    )
                    // These two endNode() calls close the row, then the column, in the reverse order
                    // they were opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as Composer
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The button is only enabled while the screen is not busy
                    val enabled = !(((callbackValue as MutableState<*>).value as ProfileUiState).isRedeeming)
                    // The same build-or-reuse rule as the dialog applies, here keyed on both the
                    // clipboard manager and the screen state.
                    composer.startReplaceGroup(-16901454)
                    val clipboardManager = dataValue as ClipboardManager
                    val clipboardChanged = composer.changedInstance(clipboardManager)
                    val screenState = stateValue as MutableState<Any?>
                    val actionChanged = clipboardChanged or composer.changed(screenState)
                    var action = composer.rememberedValue()
                    if (actionChanged || action == empty) {
                        action = CapturingAction(clipboardManager, 13, screenState)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Any?
                    composer.endReplaceGroup()
                    Material3.IconButton(onClick, null, enabled, null, null, ProfileComposables.actionContent,
                        composer, 196608, 26
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
