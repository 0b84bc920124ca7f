/*
 * Builds media items for the requested tracks, then publishes them as the queue and current track
 * unless a newer request has already started. The resulting request goes straight to the media
 * controller if it exists, otherwise it waits in pendingQueue for initializePlayer.
 */
package com.dalvifen.sleep.player

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 使用提供的曲目作为新的播放队列，在指定索引处开始播放。
 * 如果控制器尚未就绪则缓冲，
 * 如果在异步构建媒体项时新请求到来（版本不匹配）则放弃。
 */
internal suspend fun PlayerController.applyPlaylist(
    version: Long,
    startIndex: Int,
    startPositionMs: Long,
    tracks: List<PlaybackTrack>,
) {
    // buildMediaItems does a blocking DAO read per track, so it runs on ioDispatcher.
    val mediaItems = withContext(ioDispatcher) { buildMediaItems(tracks) }
    // A newer request that changed generation while this one was building wins, and this result is
    // dropped.
    if (version != generation) return
    playlist = mediaItems
    // startIndex must lie within tracks, because mediaItems has exactly one entry per track; an
    // empty list throws here.
    val startTrack = mediaItems[startIndex]
    // 将起始曲目的 ReplayGain 交给增益处理器。
    replayGainProcessor.setTrackGainDb(startTrack.track.replayGainDb)
    _state.update {
        it.copy(
            queue = mediaItems.map(ResolvedTrack::track),
            currentIndex = startIndex,
            currentTrack = startTrack.track,
            isPlayingOffline = startTrack.isOffline,
        )
    }

    val pending = PendingPlayRequest(
        items = mediaItems,
        startIndex = startIndex,
        startPositionMs = startPositionMs,
    )
    val controller = mediaController
    if (controller != null) {
        applyQueueToController(controller, pending)
    } else {
        // Only the latest pending request is kept, since each assignment replaces the previous
        // one.
        pendingQueue = pending
    }
}
