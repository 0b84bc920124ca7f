/*
 * Keyboard action that reads the text state when the action fires, trims it, and submits it only
 * when it is non-empty and not disabled.
 */
package app.sleep.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State

class SubmitOnKeyboardAction(
    private val disabled: Boolean,
    private val onSubmit: (String) -> Unit,
    private val textState: State<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val text = textState.value.trim()
        if (text.isNotEmpty() && !disabled) {
            onSubmit(text)
        }
    }
}
