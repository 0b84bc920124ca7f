/*
 * Renders the sleep-timer choices as a column and sends each tap to exactly one callback.
 * SleepTimerState decides which row shows as selected: the off row when the mode is OFF, a minute
 * row when the rounded-up remaining time equals it, and the end-of-track row when the mode is
 * END_OF_TRACK. The sheet keeps no state of its own, so the selection changes only after the
 * caller passes a new state.
 */
package app.sleep.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.player.SleepTimerMode
import com.dalvifen.sleep.player.SleepTimerState
import components.SleepOption
import theme.ColorPalette
import theme.DurationFormat

@Composable
fun ColumnScope.SleepTimerSheet(
    state: SleepTimerState,
    lastUsedMinutes: Int,
    onFinishTrack: () -> Unit,
    onExtend: (Int) -> Unit,
    onMinuteSelected: (Int) -> Unit,
    onClose: () -> Unit,
) {
    val appTypography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("睡眠定时关闭", color = ColorPalette.primary, style = appTypography.titleLarge)
        Text(
            "倒计时最后 30 秒将平滑渐弱音量，避免惊醒",
            color = ColorPalette.muted,
            style = appTypography.bodyMedium,
        )
        Spacer(Modifier.height(4.dp))
        // The extend row exists only during a countdown. It always passes 15 to onExtend and shows
        // the current remaining time as its hint.
        if (state.mode == SleepTimerMode.COUNTDOWN) {
            SleepOption("延长 +15 分钟", false, "当前剩余 ${DurationFormat.format(state.remainingSec)}") { onExtend(15) }
        }
        SleepOption("关闭", state.mode == SleepTimerMode.OFF, onClick = onClose)
        // For example, remainingSec 1741 gives (1741 + 59) / 60 = 30, so the 30-minute row is
        // selected. At 1801 the result is 31, so no fixed row is selected.
        listOf(15, 30, 45, 60).forEach { minutes ->
            SleepOption(
                "$minutes 分钟",
                // Remaining seconds rounded up to whole minutes
                selected = state.mode == SleepTimerMode.COUNTDOWN && (state.remainingSec + 59) / 60 == minutes,
                hint = if (minutes == lastUsedMinutes) "上次使用" else null,
            ) { onMinuteSelected(minutes) }
        }
        SleepOption("播完当前音轨", state.mode == SleepTimerMode.END_OF_TRACK, onClick = onFinishTrack)
    }
}
