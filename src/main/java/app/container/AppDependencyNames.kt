package app.container

import com.dalvifen.sleep.data.remote.SessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The message of each DeviceKicked event of the event bus. */
val AppDependencies.sessionExpiredEvents: Flow<String>
    get() = eventBus.events.filterIsInstance<SessionEvent.DeviceKicked>().map { it.message }
