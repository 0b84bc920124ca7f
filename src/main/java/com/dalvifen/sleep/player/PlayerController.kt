/*
 * Drives playback for the app as one shared instance. It connects asynchronously to a
 * MediaController for NocturnePlaybackService, publishes a PlayerUiState through a StateFlow, and
 * hands player callbacks to a PlayerListener that writes back into the same state. Loading a queue
 * updates the UI state at once, then resolves tracks into media items on the IO dispatcher. The
 * result is applied to the controller, or parked until the connection finishes. A generation
 * counter, bumped by every load and clear, lets late resolutions be dropped. While playing, a
 * polling loop refreshes the position and periodically uploads progress, and the sleep timer
 * pauses the controller and passes its volume value to the audio processor as a fade multiplier.
 */
package com.dalvifen.sleep.player

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.PlayProgressRequest
import com.dalvifen.sleep.data.remote.SessionEventBus
import com.dalvifen.sleep.data.vault.VaultRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import vault.ActionCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalvifen.sleep.data.local.SessionStore
import java.util.concurrent.CancellationException

/**
 * 播放器总控制中心（单例）。
 *
 * - **空队列 no-op**：loadTracks 忽略空歌单。
 */
@Singleton
class PlayerController @Inject constructor(
    @ApplicationContext context: Context,
    @JvmField internal val settings: SessionStore,
    internal val sessionEventBus: SessionEventBus,
    private val api: NocturneApi,
    internal val vault: VaultRepository,
) {

    /**
     * 音频后处理器：负责 ReplayGain 增益、淡出乘数与均衡器开关。
     */
    @JvmField
    internal val replayGainProcessor = NocturnePlaybackService.audioProcessor

    /**
     * Falls back to the given context when it reports no application context.
     */
    internal val appContext: Context = context.applicationContext ?: context
    // 专用于播放器生命周期的协程域。
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * 播放状态的可变来源。
     */
    @JvmField
    internal val _state = MutableStateFlow(PlayerUiState(equalizerEnabled = settings.equalizerEnabled.value))
    val state: StateFlow<PlayerUiState> = _state.asStateFlow()

    /**
     * Emits tracks whose preview playback finished. tryEmit from listener callbacks never
     * suspends, the buffer holds 8 and drops the oldest on overflow, and an emission made while
     * nothing collects is lost.
     */
    internal val effectChannel = MutableSharedFlow<PlaybackTrack>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effects: SharedFlow<PlaybackTrack> = effectChannel.asSharedFlow()

    /**
     * Carries offline lock reasons from playback errors, buffered the same way as effectChannel.
     */
    internal val errorChannel = MutableSharedFlow<ActionCallback>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val errors: SharedFlow<ActionCallback> = errorChannel.asSharedFlow()

    /** 已解析的当前播放队列。 */
    internal var playlist: List<ResolvedTrack> = emptyList()
    /** 控制器尚未连接时暂存的待应用队列 */
    internal var pendingQueue: PendingPlayRequest? = null
    /** 每次加载或清空队列时递增，用于丢弃过时的解析结果 */
    internal var generation = 0L
    /** 播放进度上报所用的派发器 */
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** 睡眠定时器：到时暂停播放，复位时恢复淡出乘数 */
    @JvmField
    internal val sleepTimer = SleepTimer(
        scope = scope,
        onFinished = { mediaController?.pause() },
        volume = {
            replayGainProcessor.setFadeMultiplier(it)
        },
    )

    /** 已连接的 MediaController；连接完成前为 null。 */
    internal var mediaController: MediaController? = null
    /** 位置轮询任务 */
    private var positionJob: Job? = null
    /** 最近一次位置上报的时间戳，用于限流 */
    private var lastReportTimeMillis: Long = 0L

    /** 异步连接 NocturnePlaybackService 的 MediaController。 */
    internal val controllerFuture = MediaController.Builder(
        appContext,
        SessionToken(appContext, ComponentName(appContext, NocturnePlaybackService::class.java)),
    ).buildAsync()

    /** 上次保存的睡眠定时分钟数，首次访问时读取。 */
    private val savedSleepMinutes by lazy { getSleepTimerMinutes() }

    /**
     * Attached to the controller once the connection completes; it reads and writes this object's
     * internal state.
     */
    internal val playerListener = PlayerListener(this)

    /** 默认封面（原始资源的字节），读取失败时为 null。 */
    internal val defaultArtwork = lazy { PlayerAction(this, 1)() as ByteArray? }

    /**
     * These collectors run on the main-thread scope for as long as this singleton lives.
     */
    init {
        // Aligns the processor with the persisted equalizer setting that also seeds _state.
        replayGainProcessor.setEqualizerEnabled(settings.equalizerEnabled.value)

        // 控制器连接完成后挂上监听器，并应用连接前暂存的队列
        scope.launch {
            val controller = controllerFuture.await()
            controller.addListener(playerListener)
            mediaController = controller
            // A queue loaded before the connection was parked here; it is cleared before being
            // applied so it is applied once.
            pendingQueue?.let {
                pendingQueue = null
                applyQueueToController(controller, it)
            }
        }
        // 睡眠定时器状态同步到播放状态
        scope.launch {
            sleepTimer.state.collect { timerState ->
                _state.update { it.copy(sleepTimer = timerState) }
            }
        }
        scope.launch {
            // A device-kicked event clears the queue and stops playback.
            sessionEventBus.deviceKickedEvents.collect { clearPlayback() }
        }
        scope.launch {
            sessionEventBus.seekCommand.collect { seekTo(it) }
        }
    }

    // ────────────────────────────────────────────────
    //  公开 API
    // ────────────────────────────────────────────────

    /** 读取上次保存的睡眠定时分钟数，未保存或非法时为 30。 */
    fun getSleepTimerMinutes(): Int = synchronized(settings.lock) {
        // Values of zero or below fall back to 30, so a stored 0 or -5 reads as 30; the read is
        // guarded by the settings lock.
        settings.prefs.getInt("last_sleep_timer_minutes", 30).takeIf { it > 0 } ?: 30
    }

    /** 加载新队列并从指定位置开始播放；空列表直接忽略。 */
    fun loadTracks(
        tracks: List<PlaybackTrack>,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        if (tracks.isEmpty()) return

        // 新队列开始前清除残留的淡出状态
        if (sleepTimer.state.value.mode == SleepTimerMode.OFF) {
            sleepTimer.resetOffState()
        }
        // The multiplier is reset to 1 whatever the timer mode, so a new queue starts at full
        // volume.
        replayGainProcessor.setFadeMultiplier(1f)

        // Out-of-range indices are clamped: with 3 tracks, a start index of 7 becomes 2 and -1
        // becomes 0. Negative positions become 0.
        val targetIndex = startIndex.coerceIn(0, tracks.lastIndex)
        val targetPos = startPositionMs.coerceAtLeast(0L)

        // 切换队列前补报上一首的进度
        val previous = _state.value
        val previousTrack = previous.currentTrack
        if (previousTrack != null) {
            val previousPos = previous.positionMs
            if (previousPos > 0L) {
                // Position 0 is not reported, so a track that never advanced leaves no progress
                // record.
                saveProgress(previousPos, previousTrack.id)
            }
        }

        // The captured value identifies this load. Any later load or clearPlayback changes
        // generation and makes this one stale.
        generation += 1
        val currentGeneration = generation

        val currentTrack = tracks[targetIndex]
        // Gain is applied before resolution finishes; onMediaItemTransition sets it again once the
        // player switches items.
        replayGainProcessor.setTrackGainDb(currentTrack.replayGainDb)
        // The UI shows the new track and buffering immediately. Duration comes from metadata
        // seconds, with negatives treated as 0, until the player reports its own.
        _state.update {
            it.copy(
                queue = tracks,
                currentIndex = targetIndex,
                currentTrack = currentTrack,
                isBuffering = true,
                positionMs = targetPos,
                durationMs = currentTrack.durationSec.coerceAtLeast(0) * 1000L,
                errorMessage = null,
            )
        }

        scope.launch {
            // 在 IO 线程解析每首歌的播放源（Vault 离线文件或在线流）
            val resolved = withContext(ioDispatcher) { buildMediaItems(tracks) }
            // Example: two quick loads capture generations 1 and 2. When the first resolution
            // returns, generation is 2, so its result is dropped and only the second queue reaches
            // the controller.
            if (currentGeneration != generation) return@launch
            // Execution resumes on the main dispatcher after withContext, so playlist and
            // pendingQueue are written on the main thread here.
            playlist = resolved
            val request = PendingPlayRequest(resolved, targetIndex, targetPos)
            val controller = mediaController
            if (controller != null) {
                applyQueueToController(controller, request)
            } else {
                // Replaces any earlier parked request, so only the latest queue is applied on
                // connection.
                pendingQueue = request
            }
        }
    }

    /** 清空队列并停止播放。 */
    fun clearPlayback() {
        // Bumping generation makes any resolution still running for an earlier load discard its
        // result instead of restarting playback.
        generation += 1
        pendingQueue = null
        playlist = emptyList()
        cancelPositionTracking()
        sleepTimer.cancel()
        // The player is left alone if the controller has not connected yet; the state is still
        // reset below.
        mediaController?.let { c -> c.pause(); c.clearMediaItems(); c.stop() }
        _state.update {
            it.copy(
                queue = emptyList(),
                currentIndex = -1,
                currentTrack = null,
                isPlaying = false,
                isBuffering = false,
                positionMs = 0,
                durationMs = 0,
                isPlayingOffline = false,
                errorMessage = null,
            )
        }
    }

    /** 相对当前位置快进/快退，已知时长时限制在 [0, 时长] 内。 */
    fun seekBy(deltaMs: Long) {
        val c = mediaController
        // Without a connected controller, the last known UI position and duration are used.
        val cur = if (c != null) c.currentPosition.coerceAtLeast(0L) else _state.value.positionMs
        val dur = if (c != null) currentDurationMs(c) else _state.value.durationMs
        // Example: position 5000, delta -10000 and duration 180000 give 0. With an unknown
        // duration (0), only the lower bound applies.
        val target = if (dur > 0) (cur + deltaMs).coerceIn(0L, dur) else (cur + deltaMs).coerceAtLeast(0L)
        seekTo(target)
    }

    /** 跳转到指定位置，先同步更新 UI 状态。 */
    fun seekTo(ms: Long) {
        val clamped = ms.coerceAtLeast(0L)
        // State is updated before the controller seeks, so the UI shows the target at once. With
        // no controller, only the state changes.
        _state.update { it.copy(positionMs = clamped) }
        mediaController?.let { c ->
            c.seekTo(clamped)
        }
    }

    /** 切换均衡器并持久化设置。 */
    fun setEqualizer(enabled: Boolean) {
        replayGainProcessor.setEqualizerEnabled(enabled)
        // The processor, the persisted setting and the UI state are all updated so they stay in
        // step.
        settings.setEqualizerEnabled(enabled)
        _state.update { it.copy(equalizerEnabled = enabled) }
    }

    fun togglePlayPause() {
        // Does nothing when the controller is not connected.
        mediaController?.let { c ->
            if (c.isPlaying) {
                c.pause()
            } else {
                // 用户手动播放（包括从睡眠模式恢复）：重置 Gain 乘数
                if (sleepTimer.state.value.mode == SleepTimerMode.OFF) {
                    sleepTimer.resetOffState()
                }
                replayGainProcessor.setFadeMultiplier(1f)
                // An ended queue is rewound to its default position so play restarts it. An idle
                // player that still has items is prepared first, since playing in the idle state
                // does not start output.
                if (c.playbackState == Player.STATE_ENDED) c.seekToDefaultPosition()
                if (c.playbackState == Player.STATE_IDLE && c.mediaItemCount > 0) c.prepare()
                c.play()
            }
        }
    }

    // ──────────────────────────────────────────────
    //  内部辅助方法
    // ──────────────────────────────────────────────

    internal fun currentDurationMs(c: MediaController): Long {
        val currentTrack = _state.value.currentTrack
        // Falls back to the current track from UI state when the player reports no duration.
        return durationOf(c, currentTrack)
    }

    internal fun applyQueueToController(c: MediaController, pending: PendingPlayRequest) {
        val items = pending.items.map { it.mediaItem }
        // Start index and position come from the request captured at load time. The repeat mode
        // from UI state is reapplied with every new queue.
        c.setMediaItems(items, pending.startIndex, pending.startPositionMs)
        c.repeatMode = toPlayerRepeatMode(_state.value.repeatMode)
        c.prepare()
        c.play()
    }

    /**
     * Maps each lock reason to the text shown in errorMessage; an ok result still gets a generic
     * offline playback text.
     */
    internal fun offlineMessageFor(reason: ActionCallback): String = when (reason) {
        ActionCallback.NoVoucher -> "离线会员凭证缺失，请联网登录后使用"
        ActionCallback.Unverified -> "离线会员凭证校验失败，请重新登录"
        ActionCallback.Mismatch -> "离线缓存仅限当前登录设备使用"
        ActionCallback.NotVip -> "会员已过期，离线音频已锁定"
        ActionCallback.VoucherStale -> "已超过离线免检期限，请联网验证会员状态"
        ActionCallback.ClockSkew -> "检测到系统时间异常，离线音频已锁定"
        is ActionCallback.ok -> "离线播放异常"
    }

    /** 向后端上报播放进度（秒）；无效歌曲或未登录时跳过，失败不影响播放。 */
    internal fun saveProgress(positionMs: Long, trackId: Int) {
        // Ids of zero or below, and a missing or blank auth token, skip the upload.
        if (trackId <= 0) return
        val token = settings.authToken()
        if (token.isNullOrBlank()) return
        // Sent as fractional seconds: 95500 ms becomes 95.5.
        val seconds = positionMs.coerceAtLeast(0L) / 1000.0
        scope.launch(ioDispatcher) {
            try {
                api.upsertPlayProgress(PlayProgressRequest(trackId, seconds))
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
            }
        }
    }

    // ──────────────────────────────────────────────
    //  位置汇报定时器
    // ──────────────────────────────────────────────

    internal fun startPositionTracking() {
        // Returns when a loop is already running, so repeated play events never start a second
        // poller.
        if (positionJob?.isActive == true) return
        // Resetting the timestamp delays the first upload by 10 seconds rather than sending one
        // right away.
        lastReportTimeMillis = System.currentTimeMillis()
        positionJob = scope.launch {
            // 每 500ms 刷新一次进度，每 10s 上报一次
            while (isActive) {
                // The loop ends by itself once no controller is available.
                val c = mediaController ?: break
                val pos = c.currentPosition.coerceAtLeast(0L)
                val dur = currentDurationMs(c)
                _state.update { it.copy(positionMs = pos, durationMs = dur) }
                val now = System.currentTimeMillis()
                // With the 500 ms tick, an upload happens roughly every 20 iterations, at about 10
                // s, 20 s and 30 s of running time.
                if (now - lastReportTimeMillis >= 10_000) {
                    lastReportTimeMillis = now
                    _state.value.currentTrack?.let { saveProgress(pos, it.id) }
                }
                delay(500)
            }
        }
    }

    internal fun cancelPositionTracking() {
        positionJob?.cancel()
        // Clearing the reference lets startPositionTracking launch a fresh loop next time.
        positionJob = null
    }

    internal companion object {
        /** 优先取播放器报告的时长，未知时退回歌曲元数据中的秒数。 */
        fun durationOf(c: MediaController, currentTrack: PlaybackTrack?): Long {
            val duration = c.duration
            // Example: an unset player duration with a 200 s track returns 200000. With neither
            // source known, the result is 0.
            if (duration != C.TIME_UNSET && duration > 0L) {
                return duration
            }
            val sec = currentTrack?.durationSec ?: 0
            return if (sec > 0) sec * 1000L else 0L
        }

        fun toPlayerRepeatMode(m: RepeatMode): Int = when (m) {
            // SEQUENCE plays the queue once with no repeat.
            RepeatMode.SEQUENCE -> Player.REPEAT_MODE_OFF
            RepeatMode.REPEAT_ALL -> Player.REPEAT_MODE_ALL
            RepeatMode.REPEAT_ONE -> Player.REPEAT_MODE_ONE
        }
    }
}
