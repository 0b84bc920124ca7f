package library

import app.collection.ui.LibraryViewModel
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.player.PlayerController
import mapping.toPlaybackTrack

/**
 * Play all of a collection: the unlocked, ready tracks in collection order, from the first. With
 * none playable, a collection with locked tracks asks for membership, else tells that audio is
 * still being transcoded.
 */
class PlayAction(
    private val detail: CollectionDetailDto,
    private val viewModel: LibraryViewModel,
    private val notifier: (String) -> Unit,
    private val player: PlayerController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val queue = detail.tracks.filter { it.accessMode != "locked" && it.transcodeStatus == "ready" }
        when {
            queue.isNotEmpty() -> player.loadTracks(
                tracks = queue.map { it.toPlaybackTrack(detail.id, detail.title) },
                startIndex = 0,
                startPositionMs = 0L,
            )
            detail.tracks.any { it.accessMode == "locked" } -> notifier("开通会员解锁该音轨")
            else -> viewModel.showMessage("音频正在转码中，请稍后再试")
        }
    }
}
