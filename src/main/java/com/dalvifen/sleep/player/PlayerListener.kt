/*
 * Translates Media3 player callbacks into updates of PlayerController's shared state, reaching its
 * internal members through with(controller). Play and pause start and stop the position poller and
 * save progress. The ended state, and automatic or repeat transitions, emit preview-finished
 * effects and notify the sleep timer. Item transitions map the player's index into the resolved
 * playlist. Errors are checked for vault offline locks before falling back to network or generic
 * messages. Every callback except onPlayerError returns early when no controller is connected.
 */
package com.dalvifen.sleep.player

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import vault.ActionCallback
import kotlinx.coroutines.flow.update

internal class PlayerListener(val controller: PlayerController) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        with(controller) {
            val c = mediaController ?: return
            // Position and duration are refreshed along with isPlaying, so the UI is current at
            // the moment playback starts or stops.
            val pos = c.currentPosition.coerceAtLeast(0L)
            val dur = currentDurationMs(c)
            _state.update { it.copy(isPlaying = isPlaying, positionMs = pos, durationMs = dur) }
            if (isPlaying) {
                // 播放恢复后（非睡眠信号模式）清除残留的 fadeMultiplier
                if (sleepTimer.state.value.mode == SleepTimerMode.OFF &&
                    sleepTimer.state.value.fadeMultiplier != 1f) {
                    sleepTimer.resetOffState()
                }
                startPositionTracking()
            } else {
                cancelPositionTracking()
                // 暂停/停止时清除残留的 fadeMultiplier（仅 OFF 模式，睡眠信号保持淡出）
                if (sleepTimer.state.value.mode == SleepTimerMode.OFF) {
                    sleepTimer.resetOffState()
                }
                // Progress is saved on pause unless the player is idle, such as after a stop.
                val savedTrack = _state.value.currentTrack
                if (savedTrack != null && c.playbackState != Player.STATE_IDLE)
                    saveProgress(pos, savedTrack.id)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        with(controller) {
            val c = mediaController ?: return
            val pos = c.currentPosition.coerceAtLeast(0L)
            val dur = currentDurationMs(c)
            // isBuffering is true only in STATE_BUFFERING; every other state clears it.
            val buffering = playbackState == Player.STATE_BUFFERING
            _state.update { it.copy(isBuffering = buffering, positionMs = pos, durationMs = dur) }
            if (playbackState == Player.STATE_ENDED) {
                cancelPositionTracking()
                val ended = _state.value.currentTrack
                if (ended != null) {
                    // Reports the larger of duration and position so a finished track is saved as
                    // complete: duration 180000 with position 179600 saves 180000.
                    saveProgress(dur.coerceAtLeast(pos), ended.id)
                    // 试听模式：歌曲自然播完后发出试听结束事件
                    if (ended.accessMode == "preview") {
                        effectChannel.tryEmit(ended)
                    }
                }
                // 通知睡眠定时器当前歌曲已播完
                sleepTimer.onTrackEnded()
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        with(controller) {
            val c = mediaController ?: return
            val previous = _state.value
            val oldTrack = previous.currentTrack
            val idx = c.currentMediaItemIndex
            // An index of -1, or one past the playlist, yields no track. That sets currentIndex to
            // -1 and the gain to 0; for example, index 4 with a 3-item playlist.
            val t = idx.takeIf { it >= 0 }?.let { playlist.getOrNull(it) }
            val track = t?.track

            // 同步更新当前歌曲的 ReplayGain 音量补偿
            replayGainProcessor.setTrackGainDb(track?.replayGainDb ?: 0f)

            // 同步更新 index / 当前歌曲 / 进度 / 时长
            _state.update {
                it.copy(
                    currentIndex = if (t != null) idx else -1,
                    currentTrack = track,
                    positionMs = c.currentPosition.coerceAtLeast(0L),
                    durationMs = PlayerController.durationOf(c, track),
                    isPlayingOffline = t != null && t.isOffline,
                    errorMessage = null,
                )
            }

            // 换到另一首歌时补报上一首的进度
            val oldPos = previous.positionMs
            // The previous track's position from state is saved only when the item really changed,
            // so repeating the same track saves nothing here.
            if (oldTrack != null && oldTrack.id != track?.id && oldPos > 0L) {
                saveProgress(oldPos, oldTrack.id)
            }

            // reason: 0=REPEAT(循环重播), 1=AUTO(自然播完自动切), 2=SEEK(用户点上下首), 3=PLAYLIST_CHANGED(队列变更)
            // 只在上一首播完(0/1)时处理试听结束事件并通知睡眠定时器.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT ||
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                // Uses the old track, because for these reasons it is the one that just finished.
                if (oldTrack != null && oldTrack.accessMode == "preview") {
                    effectChannel.tryEmit(oldTrack)
                }
                sleepTimer.onTrackEnded()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        with(controller) {
            // Polling stops on every error, whatever the classification below.
            cancelPositionTracking()
            // 优先识别异常链中的 Vault 离线锁定原因
            val offlineBlock = generateSequence<Throwable>(error) { it.cause }
                .filterIsInstance<VaultLockedException>()
                .firstOrNull()
            if (offlineBlock != null) {
                errorChannel.tryEmit(offlineBlock.reason)
                _state.update {
                    it.copy(isPlaying = false, isBuffering = false, errorMessage = offlineMessageFor(offlineBlock.reason))
                }
                return
            }

            // 离线歌曲出错时重新校验会员权益，必要时回退到解析时的校验结果
            val currentItem = playlist.getOrNull(_state.value.currentIndex)
            if (currentItem != null && (currentItem.isOffline || currentItem.hasReadyVaultFile)) {
                // An ActionCallback.ok result counts as "not blocked" in both checks. If both
                // checks return one, the generic error text below is used.
                val liveOfflineBlock = verifyVaultEntitlement(settings)
                    .takeIf { it !is ActionCallback.ok }
                    ?: currentItem.vaultCheckResult.takeIf { it !is ActionCallback.ok }
                if (liveOfflineBlock != null) {
                    errorChannel.tryEmit(liveOfflineBlock)
                    _state.update {
                        it.copy(isPlaying = false, isBuffering = false, errorMessage = offlineMessageFor(liveOfflineBlock))
                    }
                    return
                }
            }

            // Network failures and bad HTTP status get fixed texts. Other codes show the cause's
            // message when it is non-blank, otherwise a generic text.
            val errMsg = when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "网络连接失败，无法加载音频"
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "音频加载失败，请检查登录或会员状态"
                else -> error.cause?.message?.takeIf { it.isNotBlank() } ?: "音频播放出错"
            }
            _state.update { it.copy(isPlaying = false, isBuffering = false, errorMessage = errMsg) }
        }
    }
}
