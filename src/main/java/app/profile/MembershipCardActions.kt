package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/** The card code field's paste button. */
@Composable
internal fun CodeFieldTrailingIcon(
    clipboard: ClipboardManager,
    inputText: MutableState<String>,
    uiState: MutableState<ProfileUiState>,
) {
    IconButton(
        onClick = { pasteCode(clipboard, inputText) },
        enabled = !uiState.value.isRedeeming,
        content = ProfileComposables.actionContent,
    )
}

/** Pastes the clipboard text into the card code field, trimmed and uppercased. */
internal fun pasteCode(clipboard: ClipboardManager, inputText: MutableState<String>) {
    val text = clipboard.getText()?.text?.trim()
    if (!text.isNullOrEmpty()) inputText.value = text.uppercase()
}

/** Opens the link in a browser. */
internal fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Copies the text to the clipboard and marks it copied. */
internal fun copyText(clipboard: ClipboardManager, text: String, context: Context, copied: MutableState<Boolean>) {
    clipboard.setText(AnnotatedString(text))
    copied.value = true
}
