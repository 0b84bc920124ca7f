/*
 * Builds two dialog card bodies in Compose that share one look: a width-capped card with a title,
 * content below it and a right-aligned cancel/confirm button row. ConfirmDialogContent shows fixed
 * message text and calls onConfirm with no argument. TitledInputContent edits a caller-owned
 * MutableState and passes its current text to onConfirm. Neither function closes anything itself;
 * closing depends on what the caller does in onDismiss and onConfirm. The same caller-given shape
 * drives clipping, fill and outline in both.
 */
package app.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.ButtonContent
import app.ui.theme.DialogBackground
import app.ui.theme.DialogBorder
import app.ui.theme.FieldBackground
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import com.dalvifen.sleep.R

/**
 * Dialog card with a title, a message and cancel / confirm buttons.
 */
@Composable
fun ConfirmDialogContent(
    shape: Shape,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmLabel: String,
) {
    // Modifier order matters here. The first horizontal padding is a margin outside the card.
    // widthIn then caps the card itself, and the last padding is inner spacing inside the border.
    // On a 360dp-wide screen the card is 360 − 48 = 312dp wide; on a wide screen it stops at
    // 380dp. Clip, background and border all take the passed shape, so the corners match.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .widthIn(max = 380.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(DialogBackground, shape)
            .border(1.dp, DialogBorder, shape)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = TextPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = message,
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        // spacedBy with Alignment.End packs the buttons against the right edge 10dp apart, so
        // cancel always sits just left of confirm.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
            // This confirm button has no enabled condition and uses AccentSecondary, unlike the
            // input dialog's action, which uses AccentPrimary.
            Button(
                onClick = onConfirm,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentSecondary,
                    contentColor = ButtonContent,
                ),
            ) {
                Text(confirmLabel)
            }
        }
    }
}

/**
 * Dialog card with a title, a single-line text field and cancel / confirm buttons.
 * Confirm is enabled only when the input is not blank.
 */
@Composable
fun TitledInputContent(
    shape: Shape,
    title: String,
    inputText: MutableState<String>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    actionLabel: String,
) {
    // Same card layout and modifier order as the confirm dialog, but capped at 400dp instead of
    // 380dp.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .widthIn(max = 400.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(DialogBackground, shape)
            .border(1.dp, DialogBorder, shape)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = TextPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
        // The caller's inputText controls the field completely. Each edit writes into that state
        // and the next recomposition reads it back, so the caller can prefill or clear the text by
        // setting the state.
        OutlinedTextField(
            value = inputText.value,
            onValueChange = {
                inputText.value = it
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(stringResource(R.string.input_placeholder))
            },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = FieldBackground,
                unfocusedContainerColor = FieldBackground,
                cursorColor = AccentPrimary,
                focusedBorderColor = AccentPrimary,
                unfocusedBorderColor = DialogBorder,
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel only calls onDismiss and leaves inputText as typed, so a reused state still
            // holds that text.
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
            // The enabled check trims first, so "  " counts as empty and disables the button,
            // while " a " enables it. onConfirm still receives the untrimmed text, so any trimming
            // is left to the caller.
            Button(
                onClick = {
                    onConfirm(inputText.value)
                },
                enabled = inputText.value.trim().isNotEmpty(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentPrimary,
                    contentColor = ButtonContent,
                ),
            ) {
                Text(actionLabel)
            }
        }
    }
}
