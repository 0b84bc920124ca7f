/*
 * Gives Java callers, under the class name SharedUtils, small composables used on the player and
 * settings screens: a section divider, a label-and-button row, an option row and the two mini
 * player layouts. SectionDivider, PlaybackControls and ProgressCard take a Composer and a changed
 * mask as plain parameters and run a composable body against them, so callers that are not
 * composable Kotlin can use them. The mini player pieces draw progress and icons through the
 * GlassBar, PlayPauseIcon and ProgressRingDrawer helpers, with the accent passed as a raw Long
 * colour.
 */
@file:JvmName("SharedUtils")

package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.sleep.ui2.GlassBar
import app.sleep.ui2.PlayPauseIcon
import app.sleep.ui2.ProgressRingDrawer
import app.ui.components.SurfaceCard
import app.ui.theme.NightPalette
import app.ui.theme.BorderSubtle
import components.SleepOption
import app.ui.theme.Text as TextColor

/** A thin divider between sections, in compiled form (changed first). */
fun SectionDivider(changed: Int, composer: Composer) {
    // The body is an ordinary composable lambda, run below with the Composer and mask passed in,
    // so composer must be the caller's active Composer.
    val body: @Composable () -> Unit = { HorizontalDivider(color = BorderSubtle) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** A row with a label and an action button. */
@Composable
fun ActionRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = TextColor)
        // The button's label is fixed; only the row text on the left comes from the caller.
        TextButton(onClick = onClick) { Text("\u786e\u5b9a") }
    }
}

/** An option row without a hint ([SleepOption]). */
@Composable
fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) = SleepOption(label, selected, onClick = onClick)

/**
 * The collapsed mini player in compiled form: play/pause inside a ring of the played part
 * ([ProgressRingDrawer], [progress] in [accent]) and the expand button.
 */
fun PlaybackControls(
    isPlaying: Boolean,
    isBuffering: Boolean,
    progress: Float,
    accent: Long,
    onTogglePlayPause: () -> Unit,
    onExpand: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Unlike MiniPlayer's collapsed pill, this row takes no outer modifier, and the expand button
    // calls onExpand directly instead of reporting a collapsed value.
    val body: @Composable () -> Unit = {
        Row(
            Modifier.clip(CircleShape).background(NightPalette.Surface, CircleShape)
                .border(1.dp, ColorPalette.Divider, CircleShape).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The ring is drawn behind the button's content inside its 34dp box, so the icon sits
            // inside the ring. A new ring drawer is built on every draw pass from the captured
            // progress and accent.
            IconButton(
                onClick = onTogglePlayPause,
                modifier = Modifier.size(34.dp).drawBehind { ProgressRingDrawer(progress, accent).invoke(this) },
            ) { PlayPauseIcon(accent, isBuffering, isPlaying).invoke(currentComposer, 0) }
            IconButton(onClick = onExpand, modifier = Modifier.size(34.dp)) {
                Icon(Icons.Rounded.ExpandLess, contentDescription = "\u5c55\u5f00", tint = ColorPalette.TextSecondary)
            }
        }
    }
    // changed is passed on as the body's mask; the parameters the body reads are captured by the
    // lambda, not passed through the mask.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The expanded mini player in compiled form: the [GlassBar] row (title, play/pause, collapse) and
 * progress line in a card that opens the full player ([onOpen]).
 */
fun ProgressCard(
    title: String,
    isPlaying: Boolean,
    isBuffering: Boolean,
    progress: Float,
    accent: Long,
    onTogglePlayPause: () -> Unit,
    onOpen: () -> Unit,
    onCollapse: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        SurfaceCard(Modifier.fillMaxWidth(), ColorPalette.Divider, PaddingValues(vertical = 6.dp), onOpen) {
            // GlassBar returns the card's content, which is run with the card's scope, the current
            // Composer and mask 0.
            GlassBar(title, onTogglePlayPause, onCollapse, isPlaying, accent, isBuffering, progress).invoke(this, currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}
