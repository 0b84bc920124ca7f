/*
 * Fans session events out to all current collectors through a hot shared flow; producers use emit
 * or tryEmit, and subscribers may take the kick-only filtered view.
 */
package com.dalvifen.sleep.data.remote

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

class SessionEventBus {
    /**
     * No replay, so events emitted with no collector are lost; beyond 16 buffered events, the
     * oldest are dropped.
     */
    private val _events = MutableSharedFlow<SessionEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = _events.asSharedFlow()

    /** 被踢下线时清空播放队列。 */
    val deviceKickedEvents: Flow<SessionEvent.DeviceKicked> = events.filterIsInstance()

    private val _seekCommand = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val seekCommand = _seekCommand.asSharedFlow()

    suspend fun emit(event: SessionEvent) {
        _events.emit(event)
    }

    fun tryEmit(event: SessionEvent): Boolean {
        return _events.tryEmit(event)
    }
}
