package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.library.LibraryViewModel
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.player.PlayerController

/** The library destination's screen: [SleepUiUtils.LibraryScreen]. */
@Composable
fun PlaylistScreen(
    viewModel: LibraryViewModel,
    playerController: PlayerController,
    onOpenCollection: (Any?) -> Unit,
    onResumeHistoryItem: (Any?) -> Unit,
    onRequireVip: (Any?) -> Unit,
    bottomInset: Float,
    modifier: Modifier?,
) = SleepUiUtils.LibraryScreen(
    viewModel, playerController, onOpenCollection, onResumeHistoryItem, onRequireVip, bottomInset, modifier, currentComposer, 0,
)
