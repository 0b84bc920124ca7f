package app.overlay

import androidx.compose.runtime.MutableState

/** Sets a flag of the player overlays: id 14 closes the full player, 15 opens the queue. */
class StateAction(private val state: MutableState<*>, private val id: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = id != 14
    }
}
