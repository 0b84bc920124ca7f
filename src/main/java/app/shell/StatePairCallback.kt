package app.shell

import androidx.compose.runtime.MutableState

/**
 * A destination's "VIP required" callback (kinds 1 to 4, one a destination): clears the paywall's
 * error in [errorState] and opens the paywall with the given reason in [reasonState].
 */
class StatePairCallback(
    private val errorState: MutableState<*>,
    private val reasonState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(reason: Any?) {
        (errorState as MutableState<Any?>).value = null
        (reasonState as MutableState<Any?>).value = reason
    }
}
