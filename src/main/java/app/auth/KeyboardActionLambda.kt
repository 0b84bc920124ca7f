/*
 * Keyboard action handler that ignores the action scope and simply calls the given callback.
 */
package app.auth

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardActionLambda(
    private val kind: Int,
    private val onAction: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onAction()
    }
}
