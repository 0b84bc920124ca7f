/*
 * Renders a membership card: a header with avatar, username, tier chip and a benefit or expiry
 * line, then a redeem-code field and button, an optional error line, and optional shop and
 * copy-email buttons. MembershipCardSection only wraps MembershipCardContent in a GlassCard and
 * passes every argument through unchanged. All mutable state belongs to the caller and arrives as
 * MutableState objects. The text field writes inputText, which the redeem button reads and hands
 * to viewModel.redeemCard. uiState supplies isRedeeming and redeemError, and emailCopied drives
 * the copy button's label.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sleep.ui.GlassCard
import app.sleep.ui.LabelChip
import app.theme.ColorPalette
import app.theme.SubtitleTextStyle
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * As a LazyItemScope extension this can only be called inside a lazy list item. The card accent is
 * gold at 35% alpha only when user?.isVip is exactly true; a null user or a null or false isVip
 * gets the divider color.
 */
@Composable
internal fun LazyItemScope.MembershipCardSection(
    user: UserSummaryDto?,
    showShopButton: Boolean,
    email: String,
    inputText: MutableState<String>,
    uiState: MutableState<ProfileUiState>,
    viewModel: AccountViewModel,
    clipboard: ClipboardManager,
    shopUrl: String,
    context: Context,
    shopButtonText: String,
    emailCopied: MutableState<Boolean>
) {
    GlassCard(
        accent = if (user?.isVip == true) ColorPalette.gold.copy(alpha = 0.35f) else ColorPalette.divider,
        contentPadding = PaddingValues(20.dp)
    ) {
        MembershipCardContent(
            showShopButton = showShopButton,
            email = email,
            user = user,
            inputText = inputText,
            uiState = uiState,
            viewModel = viewModel,
            clipboard = clipboard,
            shopUrl = shopUrl,
            context = context,
            shopButtonText = shopButtonText,
            emailCopied = emailCopied
        )
    }
}

/**
 * The ColumnScope receiver means callers must already be inside a column scope. The body still
 * stacks its own sections in a Column spaced 14.dp apart.
 */
@Composable
internal fun ColumnScope.MembershipCardContent(
    showShopButton: Boolean,
    email: String,
    user: UserSummaryDto?,
    inputText: MutableState<String>,
    uiState: MutableState<ProfileUiState>,
    viewModel: AccountViewModel,
    clipboard: ClipboardManager,
    shopUrl: String,
    context: Context,
    shopButtonText: String,
    emailCopied: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows a 48.dp circular avatar. Its background, icon and tint all switch on isVip ==
            // true, so a signed-out user and a non-VIP user look the same here: a muted Person
            // icon on a muted circle.
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(if (user?.isVip == true) ColorPalette.goldSoft else ColorPalette.mutedSoft),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative.
                Icon(
                    if (user?.isVip == true) Icons.Rounded.Verified else Icons.Rounded.Person,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (user?.isVip == true) ColorPalette.gold else ColorPalette.muted
                )
            }
            // weight(1f) gives this column whatever width is left after the 48.dp avatar and 12.dp
            // gap. That lets a long username ellipsize instead of pushing the row wider.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null user shows the fixed signed-out label. Names are cut to one line with
                    // an ellipsis.
                    Text(
                        user?.username ?: "未登录",
                        color = ColorPalette.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Order matters here: isPermanent is checked before isVip. A user with
                    // isPermanent true and isVip false still gets the permanent label, and only a
                    // user with neither flag true gets the ordinary-user label.
                    val text = if (user?.isPermanent == true) {
                        "永久会员"
                    } else if (user?.isVip == true) {
                        "VIP 会员"
                    } else {
                        "普通用户"
                    }
                    // The chip's two colors depend on isVip alone, not on isPermanent. A permanent
                    // user whose isVip is false therefore shows the permanent text in
                    // secondary/chip colors.
                    LabelChip(
                        text,
                        if (user?.isVip == true) ColorPalette.gold else ColorPalette.secondary,
                        if (user?.isVip == true) ColorPalette.goldSoft else ColorPalette.chip,
                        null
                    )
                }
                Text(
                    when {
                        // Uses the same precedence as the chip label, so the permanent benefit
                        // line wins over any expiry line.
                        user?.isPermanent == true -> "全站助眠音频与离线缓存无限畅享"
                        user?.isVip == true -> {
                            // user is smart-cast to non-null in this branch, because user?.isVip
                            // == true can only hold when user is not null. That is why vipExpireAt
                            // is read without a safe call.
                            val exp = user.vipExpireAt
                            // A null or blank expiry falls back to a generic active-VIP line.
                            // Otherwise take(10) keeps only the first 10 characters: a
                            // 19-character timestamp is shortened to 10, and a value shorter than
                            // 10 is shown whole.
                            if (exp.isNullOrBlank()) {
                                "VIP 权益已生效"
                            } else {
                                "有效期至 " + exp.take(10)
                            }
                        }
                        else -> "激活卡密即可解锁全站助眠音频与离线缓存"
                    },
                    color = ColorPalette.secondary,
                    style = MaterialTheme.typography.labelMedium.merge(SubtitleTextStyle)
                )
            }
        }
        HorizontalDivider(color = ColorPalette.divider)
        Text("卡密激活 / 续费", color = ColorPalette.primary, style = MaterialTheme.typography.titleMedium)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is disabled while isRedeeming, so the code cannot change mid-request.
            // Every keystroke goes straight into inputText, the same state the redeem button
            // checks and sends.
            OutlinedTextField(
                value = inputText.value,
                onValueChange = { inputText.value = it },
                modifier = Modifier.weight(1f),
                enabled = !uiState.value.isRedeeming,
                placeholder = { Text("XXXX-XXXX-XXXX-XXXX") },
                trailingIcon = { CodeFieldTrailingIcon(clipboard, inputText, uiState) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ColorPalette.primary,
                    unfocusedTextColor = ColorPalette.primary,
                    focusedContainerColor = ColorPalette.chip,
                    unfocusedContainerColor = ColorPalette.chip,
                    cursorColor = ColorPalette.muted,
                    focusedBorderColor = ColorPalette.muted,
                    unfocusedBorderColor = ColorPalette.border
                )
            )
            // Redeeming needs a non-blank code and no request in flight
            Button(
                onClick = { viewModel.redeemCard(inputText.value) },
                modifier = Modifier.height(54.dp),
                enabled = !uiState.value.isRedeeming && inputText.value.trim().isNotEmpty(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.gold,
                    contentColor = ColorPalette.onGold
                )
            ) {
                // The trim only decides whether the button is enabled; redeemCard receives
                // inputText.value exactly as typed. While isRedeeming, a 20.dp spinner replaces
                // the label, and the fixed 54.dp height keeps the button from resizing when its
                // content swaps.
                if (uiState.value.isRedeeming) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = ColorPalette.onGold,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("激活 / 续费")
                }
            }
        }
        // A null or blank redeemError renders nothing. The Text reads uiState.value.redeemError
        // again within the same composition pass, where it has just passed the non-blank check.
        val errorMessage = uiState.value.redeemError
        if (!errorMessage.isNullOrBlank()) {
            Text(
                uiState.value.redeemError!!,
                color = ColorPalette.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The row appears only when at least one button will show. Each button uses weight(1f), so
        // a single button fills the width and two buttons split it equally.
        if (showShopButton || email.isNotBlank()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                if (showShopButton) {
                    // Hands context and shopUrl to openLink. The label comes from shopButtonText.
                    OutlinedButton(
                        onClick = { openLink(context, shopUrl) },
                        modifier = Modifier.weight(1f).height(44.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = ColorPalette.goldSoft,
                            contentColor = ColorPalette.gold
                        ),
                        border = BorderStroke(1.dp, ColorPalette.gold.copy(alpha = 0.45f))
                    ) {
                        Text(shopButtonText)
                    }
                }
                if (email.isNotBlank()) {
                    // Passes clipboard, email, context and emailCopied to copyText. The button is
                    // shown only for a non-blank email.
                    OutlinedButton(
                        onClick = { copyText(clipboard, email, context, emailCopied) },
                        modifier = Modifier.weight(1f).height(44.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = ColorPalette.chip,
                            contentColor = ColorPalette.primary
                        ),
                        border = BorderStroke(1.dp, ColorPalette.border)
                    ) {
                        // The label reads "copied" only while emailCopied is true; this button
                        // owns no other state.
                        Text(if (emailCopied.value) "已复制" else "复制邮箱")
                    }
                }
            }
        }
    }
}
