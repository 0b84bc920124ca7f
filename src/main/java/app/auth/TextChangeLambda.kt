/*
 * Handles text field changes: every kind writes the new text into the given state and then clears
 * the view model's error.
 */
package app.auth

import androidx.compose.runtime.MutableState

internal class TextChangeLambda(
    private val viewModel: LoginViewModel,
    private val state: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            else -> {
                state.value = it
                viewModel.clearError()
            }
        }
    }
}
