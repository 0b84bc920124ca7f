/*
 * Three pieces of dialog content, each drawn straight into a Column that the caller supplies: an
 * account-help notice, an update prompt and a feedback form. None of them keeps its own state
 * beyond scroll positions. The caller owns every flag, message and callback, and recomposes with
 * new values after it acts on a click. The update and feedback views read busy flags
 * (isDownloading, isSubmitting) to disable their buttons and change their labels, so the caller
 * must set those flags while work runs. The feedback form is the only one that writes state back,
 * through the MutableState holders it is given.
 */
package app.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.AccentSoft
import app.theme.ErrorText
import app.theme.Highlight
import app.theme.HighlightSoft
import app.theme.NumericStyle
import app.theme.OnAccent
import app.theme.Outline
import app.theme.SuccessText
import app.theme.SurfaceRaised
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.TextTertiary
import app.theme.formatFileSize
import app.ui.DialogTag
import app.ui.FeedbackCategoryChips
import app.ui.util.SupportContactCard
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

/**
 * Holds the values the account-help content needs as constructor properties, so the composable
 * body takes no parameters of its own.
 */
class AppDialogContent(
    private val message: String,
    private val isFinished: Boolean,
    private val onCopyContact: (String) -> Unit,
    private val contact: String,
    private val onDismissRequest: () -> Unit,
    private val positiveText: String
) {
    /**
     * A member extension on ColumnScope, so a call needs both this instance and a ColumnScope
     * receiver in scope. Children go directly into the caller's column, so spacing and padding
     * come from that column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DialogTag("账号协助", Accent, AccentSoft, null)
        Text(
            "忘记密码 / 联系客服",
            color = TextPrimary,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            "夜息采用匿名本地账号体系，未收集手机号或邮箱。若遗忘登录密码或遇到激活问题，请联系客服人工重置密码。",
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        // The message is passed only to the support card. The copy button further down sends
        // contact instead.
        SupportContactCard(message)
        // The copy button appears only when isFinished is true. Its click hands contact to
        // onCopyContact, and copying or any confirmation is left to the caller.
        if (isFinished) {
            OutlinedButton(
                onClick = { onCopyContact(contact) },
                modifier = Modifier.fillMaxWidth().height(46.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = HighlightSoft,
                    contentColor = Highlight
                ),
                border = BorderStroke(1.dp, Highlight.copy(alpha = 0.45f))
            ) {
                Text(positiveText)
            }
        }
        // The dismiss button is always shown, whatever isFinished is, so the dialog can always be
        // closed from here.
        Button(
            onClick = onDismissRequest,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Accent,
                contentColor = OnAccent
            )
        ) {
            Text("知道了")
        }
    }
}

/**
 * Builds the update prompt from a release record and the caller's download state. onCheckUpdate is
 * wired to the main button, which the caller uses to start or retry the download.
 */
@Composable
fun ColumnScope.UpdateDialogContent(
    release: AppLatestReleaseDto,
    isDownloading: Boolean,
    downloadProgress: Float?,
    errorMessage: String?,
    onCheckUpdate: () -> Unit,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isForceUpdate switches the tag's text and both of its colours together, and it also
        // changes the buttons below.
        DialogTag(
            if (release.isForceUpdate) "重要更新" else "版本更新",
            if (release.isForceUpdate) Highlight else Accent,
            if (release.isForceUpdate) HighlightSoft else AccentSoft,
            null
        )
        // The size label is skipped when apkSizeBytes is zero or negative, so an unknown size
        // shows nothing rather than a zero size.
        if (release.apkSizeBytes > 0) {
            Text(
                formatFileSize(release.apkSizeBytes),
                color = TextTertiary,
                style = MaterialTheme.typography.labelMedium.merge(NumericStyle)
            )
        }
    }
    Text(
        "发现新版本 v${release.versionName}",
        color = TextPrimary,
        style = MaterialTheme.typography.titleLarge
    )
    // The changelog is capped at 220dp and scrolls inside that height, which keeps a long text
    // from pushing the buttons off the dialog. A blank changelog is replaced by fixed default
    // text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 220.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = release.changelog.ifBlank { "优化睡眠音频播放体验与离线稳定性。" },
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    if (isDownloading) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null progress means the total is unknown, so an indeterminate bar and a label
            // without a percentage are shown instead.
            if (downloadProgress != null) {
                // The value is clamped so that out-of-range values stay in bounds. For example,
                // 1.3 becomes 1.0 and shows "100%", while 0.456 gives 45.6, which toInt truncates
                // to 45%.
                val progress = downloadProgress.coerceIn(0f, 1f)
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                    color = Accent,
                    trackColor = SurfaceRaised,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
                Text(
                    "正在下载安装包 · ${(progress * 100).toInt()}%",
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelMedium.merge(NumericStyle)
                )
            } else {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                    color = Accent,
                    trackColor = SurfaceRaised,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
                Text(
                    "正在下载安装包...",
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
    // An error string that is blank or whitespace-only is treated like null and hides the error
    // line.
    if (errorMessage != null && errorMessage.isNotBlank()) {
        Text(
            errorMessage,
            color = ErrorText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A forced update has no dismiss button, so this content offers no way to skip it. The
        // main button then fills the row instead.
        if (!release.isForceUpdate) {
            TextButton(
                onClick = onDismiss,
                enabled = !isDownloading,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = TextSecondary,
                    disabledContentColor = TextTertiary
                )
            ) {
                Text("稍后再说")
            }
        }
        // Both buttons are disabled while isDownloading is true. The disabled colour derives from
        // Accent even when the enabled colour is Highlight.
        Button(
            onClick = onCheckUpdate,
            modifier = if (release.isForceUpdate) Modifier.fillMaxWidth() else Modifier,
            enabled = !isDownloading,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (release.isForceUpdate) Highlight else Accent,
                contentColor = OnAccent,
                disabledContainerColor = Accent.copy(alpha = 0.45f),
                disabledContentColor = OnAccent.copy(alpha = 0.7f)
            )
        ) {
            // The label is chosen by priority. Downloading wins first, then a non-blank error
            // gives the retry label, and otherwise the update label shows. So an error arriving
            // mid-download stays hidden on the button until isDownloading is false.
            Text(
                when {
                    isDownloading -> "下载中..."
                    !errorMessage.isNullOrBlank() -> "重试"
                    else -> "立即更新"
                }
            )
        }
    }
}

/**
 * The feedback form. The typed text and chosen category live in caller-owned MutableState, so they
 * survive as long as the caller keeps those holders. Submission goes out only through onSubmit.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.FeedbackDialogContent(
    content: MutableState<String>,
    errorMessage: String?,
    category: MutableState<String>,
    isSubmitting: Boolean,
    successMessage: String?,
    onSubmit: (String, String) -> Unit
) {
    // Unlike the other two contents, this one adds its own horizontal and bottom padding,
    // navigation-bar and keyboard insets, and scrolling, so the text field and button stay
    // reachable while the keyboard is open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text(
            "意见反馈 / 求资源",
            color = TextPrimary,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            "管理员处理后，回复将自动送达您的首页通知中心",
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The chips receive the category state itself and are disabled during submission, so
            // the category cannot change mid-request.
            FeedbackCategoryChips(category, enabled = !isSubmitting)
        }
        OutlinedTextField(
            value = content.value,
            onValueChange = { content.value = it },
            modifier = Modifier.fillMaxWidth().height(140.dp),
            enabled = !isSubmitting,
            placeholder = { Text("请描述想要的内容、想解决的问题或对应用的建议") },
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = SurfaceRaised,
                unfocusedContainerColor = SurfaceRaised,
                cursorColor = Accent,
                focusedBorderColor = Accent,
                unfocusedBorderColor = Outline
            )
        )
        // The counter shows the trimmed length, so surrounding spaces are not counted. For
        // example, "  hi " shows 2 / 500.
        Text(
            "${content.value.trim().length} / 500",
            modifier = Modifier.align(Alignment.End),
            color = TextTertiary,
            style = MaterialTheme.typography.labelSmall.merge(NumericStyle)
        )
        // Error and success lines are independent, so both show if the caller passes both
        // non-blank.
        if (errorMessage != null && errorMessage.isNotBlank()) {
            Text(
                errorMessage,
                color = ErrorText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        if (successMessage != null && successMessage.isNotBlank()) {
            Text(
                successMessage,
                color = SuccessText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The click sends the current category and trimmed text. It is enabled only when not
        // submitting and the trimmed text is non-empty, so input made only of spaces cannot be
        // sent.
        Button(
            onClick = { onSubmit(category.value, content.value.trim()) },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !isSubmitting && content.value.trim().isNotEmpty(),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Accent,
                contentColor = OnAccent
            )
        ) {
            Text(
                when {
                    isSubmitting -> "提交中..."
                    // After a success message the label changes to invite another submission. The
                    // text field is not cleared here, so clearing is up to the caller.
                    !successMessage.isNullOrBlank() -> "继续提交"
                    else -> "提交反馈"
                }
            )
        }
    }
}
