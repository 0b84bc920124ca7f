/*
 * Draws a near-black, full-screen night player with a minute clock, the sleep-timer state, the
 * current track title, a play/pause button and a hold-to-unlock bar. On entry it finds the host
 * Activity's window and sets immersive system-UI flags, then restores the previous flags when the
 * screen leaves composition. The back key is swallowed, so the bar is the only way out. A
 * coroutine refreshes the clock on each minute boundary. The bar's press gesture flips the shared
 * pressing state, which restarts an effect that either fills progress linearly over 1.5 s and then
 * calls the latest onUnlock, or drains progress to zero; the fill strip, the ring and the hint
 * text all read that state.
 */
package app.sleep.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.pressScaleClickable
import app.sleep.theme.DigitTextStyle
import app.sleep.theme.formatRemaining
import com.dalvifen.sleep.player.PlayerUiState
import com.dalvifen.sleep.player.SleepTimerMode
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Colours private to this screen, applied below to the clock, labels, the button and the bar
 * surfaces.
 */
private val Clock = Color(0xFF474E5E)
private val Muted = Color(0xFF5A6275)
private val Dim = Color(0xFF394050)
private val Surface = Color(0xFF0E1016)
private val Outline = Color(0xFF1E222E)
private val IconTint = Color(0xFF6B7388)
private val Accent = Color(0xFF5663B8)

/**
 * 极暗夜间播放屏：时钟、定时状态、当前曲目与播放/暂停圆钮。
 * 播放/暂停由 [onTogglePlayPause] 控制；按住底部解锁条 1.5 秒后调用 [onUnlock] 退出。
 */
@Suppress("DEPRECATION")
@Composable
fun SleepPlayerScreen(
    playerState: PlayerUiState,
    onTogglePlayPause: () -> Unit,
    onUnlock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The unlock effect runs across recompositions, so it reads the newest onUnlock through this
    // holder rather than the lambda that was current when the press began.
    val onUnlockState = rememberUpdatedState(onUnlock)
    // 沿 ContextWrapper 链找到宿主 Activity 的 Window
    val window: Window? = remember(context) {
        // Walks baseContext links outward and stops at the first Activity; reaching a context that
        // is not a ContextWrapper ends the walk with activity still null.
        var current: Context = context
        var activity: Activity? = null
        while (true) {
            if (current is Activity) {
                activity = current
                break
            }
            if (current !is ContextWrapper) {
                break
            }
            current = current.baseContext
        }
        // Null when no Activity wraps the context; every later use of window goes through ?. so
        // that case simply skips the system-UI changes.
        activity?.window
    }
    // 全屏沉浸：隐藏状态栏/底部手势条，离开时恢复
    DisposableEffect(window) {
        val decorView = window?.decorView
        // Saved before overwriting so onDispose can put back exactly what was there; it falls back
        // to 0 when there is no window.
        val prev = decorView?.systemUiVisibility ?: 0
        // These deprecated View flags are the reason the function carries
        // @Suppress("DEPRECATION").
        decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
        // Runs when the screen leaves composition, and also before the effect restarts if window
        // changes, since the effect is keyed on it.
        onDispose {
            decorView?.systemUiVisibility = prev
        }
    }
    // 拦截返回键，只能通过解锁条退出
    BackHandler(enabled = true) { }

    // 精确到分钟的时钟，每分钟刷新
    val timeState = remember { mutableStateOf(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))) }
    // Runs until this composable leaves composition, which cancels the delay. Each tick lands on
    // the next full minute.
    LaunchedEffect(Unit) {
        while (true) {
            // Waits only for what is left of the current minute. At 12:34:20.500 the remainder is
            // 20,500 ms, so the delay is 39,500 ms and the tick lands at 12:35:00.
            kotlinx.coroutines.delay(60_000 - System.currentTimeMillis() % 60_000)
            // Uses the same HH:mm pattern as the initial value, so the text keeps a fixed 24-hour,
            // minute-precision format.
            timeState.value = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
        }
    }

    // 解锁条状态：pressing 标记按住中，progress 0~1 为按住进度
    val pressing = remember { mutableStateOf(false) }
    // Fraction of the 1.5 s hold completed; both the fill strip and the ring arc read it.
    val progress = remember { Animatable(0f) }
    // Keyed on pressing, so each press or release cancels the running branch and starts the other
    // one from the current progress value.
    LaunchedEffect(pressing.value) {
        if (pressing.value) {
            // The tween's duration is fixed, so even a press that starts part-filled (re-pressed
            // before the drain finished) still takes the full 1500 ms to reach 1.
            progress.animateTo(1f, tween(durationMillis = 1500, easing = LinearEasing))
            // Reached only if the animation completes; an early release cancels this coroutine, so
            // a short hold never unlocks. pressing is not reset here, so progress stays at 1 until
            // the finger lifts.
            onUnlockState.value()
        } else {
            // Drains with the default spring from wherever the fill stopped.
            progress.animateTo(0f)
        }
    }

    // The empty tap detector comes before the paddings, so its gesture area covers the whole
    // screen, padding included.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            // 吞掉空白处的点击
            .pointerInput(Unit) { detectTapGestures { } }
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 28.dp, vertical = 28.dp),
    ) {
        // SpaceBetween pins the clock group to the top and the unlock bar to the bottom, and
        // places the track group in the space between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 顶部：大时钟 + 定时状态
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The theme display style is merged with the digit style first; copy then
                // overrides size, weight and spacing so those values win over both.
                Text(
                    text = timeState.value,
                    color = Clock,
                    style = MaterialTheme.typography.displayLarge.merge(DigitTextStyle)
                        .copy(fontSize = 48.sp, fontWeight = FontWeight.Light, letterSpacing = 1.sp),
                )
                val sleepTimer = playerState.sleepTimer
                // The when is used as a value, so it must cover every SleepTimerMode. Only
                // COUNTDOWN shows a number, formatted from remainingSec.
                val modeLabel = when (sleepTimer.mode) {
                    SleepTimerMode.OFF -> "极暗护眼模式"
                    SleepTimerMode.COUNTDOWN -> "定时 " + formatRemaining(sleepTimer.remainingSec)
                    SleepTimerMode.END_OF_TRACK -> "播完本首暂停"
                }
                Text(
                    text = modeLabel,
                    color = Dim,
                    style = MaterialTheme.typography.labelMedium.merge(DigitTextStyle),
                )
            }

            // 中部：剧名 + 暂停/播放圆钮
            Column(
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null track shows the idle label; long titles wrap to two lines and then end in
                // an ellipsis.
                Text(
                    text = playerState.currentTrack?.title ?: "未在播放",
                    color = Muted,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleLarge,
                )
                // A tap only calls onTogglePlayPause. The icon changes only when the caller passes
                // a new playerState with a different isPlaying.
                Box(
                    modifier = Modifier
                        .size(124.dp)
                        .clip(CircleShape)
                        .background(Surface, CircleShape)
                        .border(1.dp, Outline, CircleShape)
                        .pressScaleClickable(onClick = onTogglePlayPause),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shows the action a tap will perform: pause while playing, play otherwise,
                    // with a matching content description.
                    Icon(
                        imageVector = if (playerState.isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                        contentDescription = if (playerState.isPlaying) "暂停" else "播放",
                        modifier = Modifier.size(48.dp),
                        tint = IconTint,
                    )
                }
            }

            // 底部：长按解锁条，进度条随按住时长填充
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.74f)
                    .height(54.dp)
                    .clip(CircleShape)
                    .background(Surface, CircleShape)
                    .border(1.dp, Outline, CircleShape)
                    .pointerInput(Unit) {
                        // onPress runs on every touch-down. tryAwaitRelease suspends until the
                        // finger lifts or the gesture is cancelled, and pressing returns to false
                        // either way, which starts the drain branch.
                        detectTapGestures(
                            onPress = {
                                pressing.value = true
                                tryAwaitRelease()
                                pressing.value = false
                            },
                        )
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The strip is anchored at the start edge, and its width fraction is clamped to
                // 0..1. Reading progress.value here recomposes the strip on every animation frame.
                Box(
                    Modifier
                        .fillMaxWidth(progress.value.coerceIn(0f, 1f))
                        .fillMaxHeight()
                        .align(Alignment.CenterStart)
                        .background(Accent.copy(alpha = 0.28f)),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.size(26.dp), contentAlignment = Alignment.Center) {
                        // The ring starts at 12 o'clock (-90°) and sweeps clockwise by 360 ×
                        // progress; for example, 0.5 gives 180°, a half ring. Unlike the strip,
                        // this value is not clamped.
                        Canvas(Modifier.fillMaxSize()) {
                            drawArc(
                                color = Accent,
                                startAngle = -90f,
                                sweepAngle = 360f * progress.value,
                                useCenter = false,
                                style = Stroke(width = 1.dp.toPx()),
                            )
                        }
                        // Drawn after the canvas, so it sits on top, centred inside the ring. It
                        // is decorative, so it has no content description.
                        Icon(
                            imageVector = Icons.Rounded.LockOpen,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = IconTint,
                        )
                    }
                    // The hint switches as soon as pressing changes, not when progress moves, so
                    // it flips back the moment the finger lifts.
                    Text(
                        text = if (pressing.value) "继续按住以解锁..." else "长按 1.5 秒退出极暗",
                        color = Muted,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
