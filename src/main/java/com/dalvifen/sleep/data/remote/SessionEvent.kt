package com.dalvifen.sleep.data.remote

/**
 * Sealed, so a when over session events can be exhaustive.
 */
sealed interface SessionEvent {
    data class DeviceKicked(val message: String) : SessionEvent
}
