/*
 * Flow collector for session events that writes to the shared state and returns at once, so
 * collection goes on with the next event.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.dalvifen.sleep.data.remote.SessionEvent
import kotlinx.coroutines.flow.FlowCollector

/** Puts the message of each session event into the session-expired dialog's state. */
class SessionEventCollector(private val messageState: MutableState<*>) : FlowCollector<SessionEvent> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: SessionEvent) {
        // Only DeviceKicked writes, so any other event leaves the state as it is.
        when (value) {
            is SessionEvent.DeviceKicked -> (messageState as MutableState<String?>).value = value.message
        }
    }
}
