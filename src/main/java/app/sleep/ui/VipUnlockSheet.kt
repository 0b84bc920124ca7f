/*
 * Draws the membership unlock sheet: a code field with paste and keyboard-done handling, an
 * activate button, an optional purchase link and a contact card that copies the contact to the
 * clipboard. It holds no state of its own; typed text, the local error and the copied flag live in
 * MutableState objects passed in by the caller, and activation is handed to onActivate with the
 * trimmed code. Local errors come from ValueSink and DeferredAction writing into unlockError,
 * while activationError arrives from outside and wins when non-blank. When isVip is true the
 * field, paste, activate and purchase controls are all disabled.
 */
package app.sleep.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.glyphs.CopyIcon
import app.ui.icons.CheckIcon
import app.ui.theme.Accent
import app.ui.theme.AccentContainer
import app.ui.theme.CardSurface
import app.ui.theme.ErrorText
import app.ui.theme.IconBackground
import app.ui.theme.OnPrimary
import app.ui.theme.Outline
import app.ui.theme.OutlineStrong
import app.ui.theme.Primary
import app.ui.theme.Success
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/** 渲染卡密激活、复制与客服联系面板。 */
@Composable
internal fun VipUnlockSheet(
    isVip: Boolean,
    unlockCode: MutableState<String>,
    onActivate: (String) -> kotlin.Unit,
    activationError: String?,
    clipboardManager: ClipboardManager,
    showPurchase: Boolean,
    purchaseUrl: String,
    context: Context,
    subtitle: String,
    unlockError: MutableState<String?>,
    purchaseLabel: String,
    serviceContact: String,
    copiedText: MutableState<Boolean>,
) {
    // A blank or whitespace-only contact shows a fixed placeholder instead.
    val footerText = serviceContact.ifBlank { "暂未配置客服联系方式" }
    // Vertical scroll plus the navigation-bar and IME insets keep the lower controls reachable
    // while the keyboard is open.
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            LabelChip("NOCTURNE VIP", Accent, AccentContainer, null)
            Spacer(Modifier.height(2.dp))
            Text("解锁 Nocturne 会员", color = TextPrimary, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        // The lambda reads unlockCode.value when Done is pressed, so it sends the latest text
        // without the value being a remember key; it skips onActivate for members and, unlike the
        // button handler, leaves unlockError as it is.
        val onDone: KeyboardActionScope.() -> kotlin.Unit = remember(unlockCode, isVip, onActivate) {
            { if (!isVip) onActivate(unlockCode.value.trim()) }
        }
        // 输入时写入卡密并清除本地错误
        @Suppress("UNCHECKED_CAST")
        val onValueChange = remember(unlockCode) {
            // The cast lets ValueSink take unlockCode; in mode 0 it only ever writes the non-null
            // typed text there.
            ValueSink(0, unlockCode as MutableState<String?>, unlockError)
        }
        // The trailing paste button uses mode 1 of DeferredAction: trimmed clipboard text goes
        // into unlockCode, and an empty clipboard puts a message into unlockError instead.
        OutlinedTextField(
            value = unlockCode.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isVip,
            placeholder = { Text("激活码") },
            trailingIcon = {
                TextButton(
                    enabled = !isVip,
                    onClick = DeferredAction(1, unlockCode, clipboardManager, unlockError),
                ) { Text("粘贴") }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onDone),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                disabledTextColor = TextSecondary,
                focusedContainerColor = CardSurface,
                unfocusedContainerColor = CardSurface,
                disabledContainerColor = CardSurface,
                cursorColor = Primary,
                focusedBorderColor = Primary,
                unfocusedBorderColor = OutlineStrong,
                disabledBorderColor = Outline,
            ),
        )
        // 外部错误非空白时优先显示，否则显示本地错误
        val message = activationError?.takeUnless { it.isBlank() } ?: unlockError.value
        // Example: activationError "  " with unlockError "bad" shows "bad"; activationError
        // "expired" shows "expired" whatever unlockError holds; both absent shows nothing.
        if (message != null) {
            Text(message, color = ErrorText, style = MaterialTheme.typography.bodyMedium)
        }
        val onActivateClick: () -> kotlin.Unit = remember(unlockCode, onActivate, clipboardManager) {
            {
                // Clearing the local error first hides a stale paste or browser message; the code
                // is trimmed, so " AB " is sent as "AB".
                unlockError.value = null
                onActivate(unlockCode.value.trim())
            }
        }
        // Disabled for members, in which case the dimmed Primary colours apply.
        Button(
            onClick = onActivateClick,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !isVip,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Primary,
                contentColor = OnPrimary,
                disabledContainerColor = Primary.copy(alpha = 0.45f),
                disabledContentColor = OnPrimary.copy(alpha = 0.7f),
            ),
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) { Text("激活会员", fontWeight = FontWeight.SemiBold) }
        if (showPurchase) {
            // Mode 0 opens purchaseUrl in an external app; if none can handle it, its message goes
            // into unlockError and appears in the error line above unless activationError is
            // non-blank.
            val openPurchase = remember(purchaseUrl, context) {
                DeferredAction(0, unlockError, purchaseUrl, context)
            }
            OutlinedButton(
                onClick = openPurchase,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !isVip,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = AccentContainer,
                    contentColor = Accent,
                ),
                border = BorderStroke(1.dp, Accent.copy(alpha = 0.45f)),
            ) { Text(purchaseLabel) }
        }
        HorizontalDivider(color = Outline)
        // The card's shape, fill and border are built first and clickable is appended only when
        // there is a contact, so a blank contact leaves the card inert.
        var contactModifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(CardSurface, RoundedCornerShape(16.dp))
            .border(1.dp, Outline, RoundedCornerShape(16.dp))
        if (!serviceContact.isBlank()) {
            // Copying sets copiedText to true, switching the trailing icon and label; nothing in
            // this function sets it back to false.
            val copyContact: () -> kotlin.Unit = remember(clipboardManager, serviceContact, context) {
                {
                    clipboardManager.setText(AnnotatedString(serviceContact))
                    copiedText.value = true
                }
            }
            // Padding is added after clickable in the Row below, so the whole card, padding
            // included, responds to the tap.
            contactModifier = contactModifier.clickable(onClick = copyContact)
        }
        Row(
            modifier = contactModifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(IconBackground),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Rounded.SupportAgent, contentDescription = null, modifier = Modifier.size(20.dp), tint = Primary)
            }
            // weight(1f) gives the text column the space between the icon box and the copy hint,
            // so a long contact is cut rather than pushing the hint out.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    "遇到问题 / 忘记密码？联系客服",
                    color = TextPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The muted colour marks the placeholder case; a long contact is cut to one line
                // with an ellipsis.
                Text(
                    footerText,
                    color = if (!serviceContact.isBlank()) TextSecondary else TextMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The copy hint appears under the same non-blank condition that makes the card
            // clickable.
            if (!serviceContact.isBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // copiedText drives icon, tint and label together, so all three switch at
                    // once.
                    Icon(
                        if (copiedText.value) CheckIcon else CopyIcon,
                        contentDescription = "复制客服联系方式",
                        modifier = Modifier.size(16.dp),
                        tint = if (copiedText.value) Success else TextSecondary,
                    )
                    Text(
                        if (copiedText.value) "已复制" else "复制",
                        color = if (copiedText.value) Success else TextSecondary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
