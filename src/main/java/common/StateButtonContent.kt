/*
 * When invoked with (scope, composer, changed), this lambda runs its button body with the Composer
 * it is given. kind is stored but never consulted, so every instance draws the same button.
 */
package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.profile.outlinedLogoutButton

/**
 * A full-width button item that sets [state] to true when tapped (kind 3: the logout button, which
 * opens the logout confirmation).
 */
class StateButtonContent(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            OutlinedButton(onClick = { state.value = true }, modifier = Modifier.fillMaxWidth()) { outlinedLogoutButton() }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
