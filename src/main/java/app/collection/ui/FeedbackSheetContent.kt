/*
 * Renders a private feedback form for one collection: a title, an optional line naming the
 * collection, three category chips, a text field, a status row and a submit button. The typed text
 * and the chosen category live in MutableState objects owned by the caller, and this composable
 * writes to them directly. Submitting hands both current values to onSubmit. charCount and
 * isOverLimit come from the caller and are used here only for the counter and the Danger
 * colouring. While isSubmittingFeedback is true, the chips ignore taps and the field and button
 * are disabled.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Border
import app.ui.theme.Danger
import app.ui.theme.Day11
import app.ui.theme.Faint
import app.ui.theme.Muted
import app.ui.theme.Night11
import app.ui.theme.NumericStyle
import app.ui.theme.OnTeal
import app.ui.theme.Success
import app.ui.theme.Teal
import app.sleep.ui.TagPill

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackSheetContent(
    collectionName: String,
    isSubmittingFeedback: Boolean,
    isOverLimit: Boolean,
    feedbackText: MutableState<String>,
    onSubmit: (String, String) -> Unit,
    feedbackType: MutableState<String>,
    feedbackErrorMessage: String?,
    feedbackSuccessMessage: String?,
    charCount: Int
) {
    // The column scrolls and pads for the navigation bar and the keyboard through imePadding, so
    // the field and button stay reachable while typing. spacedBy(14.dp) sets the gap between every
    // child.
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
            text = "本期私密反馈",
            style = MaterialTheme.typography.titleLarge,
            color = Day11
        )
        // The context line is left out when the name is empty or only whitespace.
        if (collectionName.isNotBlank()) {
            Text(
                text = "关联合集：$collectionName（仅管理员可见，处理后将通过站内通知回复）",
                style = MaterialTheme.typography.bodyMedium,
                color = Muted
            )
        }
        // FlowRow moves chips onto another line when the width cannot fit all three.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip counts as selected when feedbackType.value equals its label, so the label
            // string is also the category value passed to onSubmit. A feedbackType holding any
            // other string leaves no chip selected.
            FeedbackTypeChip("提问", feedbackType.value == "提问") {
                // FeedbackTypeChip takes no enabled flag, so this guard is what keeps the category
                // from changing while a submission is in flight.
                if (!isSubmittingFeedback) feedbackType.value = "提问"
            }
            FeedbackTypeChip("合集修正", feedbackType.value == "合集修正") {
                if (!isSubmittingFeedback) feedbackType.value = "合集修正"
            }
            FeedbackTypeChip("数据错误", feedbackType.value == "数据错误") {
                if (!isSubmittingFeedback) feedbackType.value = "数据错误"
            }
        }
        // onValueChange accepts every edit without truncating, so text past the limit can still be
        // typed. isOverLimit only turns both border colours to Danger, and the field keeps a fixed
        // height of 140 dp.
        OutlinedTextField(
            value = feedbackText.value,
            onValueChange = { feedbackText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            enabled = !isSubmittingFeedback,
            placeholder = {
                Text(
                    text = "例如：播放暂停逻辑无效\n或：\n同步后进度仍不正常\n+ 描述问题",
                    style = MaterialTheme.typography.bodySmall,
                    color = Muted.copy(alpha = 0.75f)
                )
            },
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Day11,
                unfocusedTextColor = Day11,
                disabledTextColor = Muted,
                focusedContainerColor = Night11,
                unfocusedContainerColor = Night11,
                disabledContainerColor = Night11,
                cursorColor = Teal,
                focusedBorderColor = if (isOverLimit) Danger else Teal,
                unfocusedBorderColor = if (isOverLimit) Danger else Border
            )
        )
        // The message takes weight(1f) and the counter keeps its natural width. When there is no
        // message the text is empty, which keeps the counter pinned to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An error message takes precedence over a success message
            Text(
                text = when {
                    // isNullOrBlank skips both null and whitespace-only messages. A blank error
                    // therefore falls through to the success message.
                    !feedbackErrorMessage.isNullOrBlank() -> feedbackErrorMessage
                    !feedbackSuccessMessage.isNullOrBlank() -> feedbackSuccessMessage
                    else -> ""
                },
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = when {
                    // The colour branches repeat the text conditions in the same order, so each
                    // shown message gets its matching colour. For example, a null error and a
                    // success of "ok" show "ok" in Success.
                    !feedbackErrorMessage.isNullOrBlank() -> Danger
                    !feedbackSuccessMessage.isNullOrBlank() -> Success
                    else -> Faint
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The 500 in the counter is fixed text. charCount is supplied by the caller and is not
            // computed from feedbackText here.
            Text(
                text = "$charCount / 500",
                color = if (isOverLimit) Danger else Faint,
                style = MaterialTheme.typography.labelMedium.merge(NumericStyle)
            )
        }
        // The lambda reads both state values when clicked, not when composed. The button stays
        // enabled even when isOverLimit is true.
        Button(
            onClick = { onSubmit(feedbackType.value, feedbackText.value) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = !isSubmittingFeedback,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = Teal, contentColor = OnTeal)
        ) {
            Text(if (isSubmittingFeedback) "提交中..." else "提交反馈")
        }
    }
}

/** One feedback category chip. */
@Composable
private fun FeedbackTypeChip(label: String, selected: Boolean, onClick: () -> Unit) = TagPill(label, selected, Teal, onClick)
