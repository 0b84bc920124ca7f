package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The loudness switch item of the profile list (kind 1): EqualizerCard on the profile state.
 */
class ProfileAudioPreferences(
    val viewModel: AccountViewModel,
    val state: State<Any?>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { EqualizerCard(viewModel, state as State<ProfileUiState>) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
