/*
 * Runs one click behaviour picked by an integer mode: 0 to 6, with any other value falling to a
 * one-shot seek. The same three fields are cast to different types in each mode, so a caller must
 * pass exactly the types its mode reads, or the cast throws ClassCastException. Being a () ->
 * Unit, an instance can go straight into an onClick, and results flow back only through the states
 * and callbacks it holds.
 */
package app.sleep.ui

import android.content.ActivityNotFoundException
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import mapping.toPlaybackTrack
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.player.PlayerController
import app.container.AppDependencies
import kotlinx.coroutines.launch

/** 按模式执行界面中的点击动作。 */
internal class DeferredAction(
    private val mode: Int,
    private val target: Any?,
    private val payload: Any?,
    private val owner: Any?,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val context = owner as android.content.Context
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity; if no app handles the URI, a message is written into target instead of
                // the exception escaping.
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(payload as String),
                ).apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<String?>).value = "未检测到可用浏览器"
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val sink = target as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val error = owner as MutableState<String?>
                // Null clipboard text and whitespace-only text both become empty; for example "
                // AB12  " is stored as "AB12" and the previous error is cleared.
                val value = (payload as ClipboardManager).getText()?.text?.trim().orEmpty()
                if (value.isNotEmpty()) {
                    sink.value = value
                    error.value = null
                } else error.value = "剪贴板为空，请先复制卡密"
            }
            2 -> {
                val item = payload as PlayHistoryItemDto
                // An item whose accessMode is "locked" goes to the owner callback as a message;
                // every other item goes to the target callback.
                if (item.accessMode == "locked") (owner as (String) -> kotlin.Unit)("开通会员即可续播完整助眠音频")
                else (target as (PlayHistoryItemDto) -> kotlin.Unit)(item)
            }
            3 -> {
                val playlistId = (owner as PlaylistDto).id
                val viewModel = payload as LibraryViewModel
                // launch returns at once, so the target state is nulled before the deletion
                // finishes.
                viewModel.viewModelScope.launch { viewModel.deletePlaylist(playlistId) }
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<PlaylistDto?>).value = null
            }
            4 -> {
                val detail = payload as PlaylistDetailDto
                // Example: five tracks with two locked loads the other three, starting at index 0
                // and position 0; a playlist with no tracks does nothing.
                val authorized = detail.tracks.filter { it.accessMode != "locked" }
                when {
                    detail.tracks.isEmpty() -> Unit
                    authorized.isEmpty() -> (owner as (String) -> kotlin.Unit)("开通会员解锁该歌单的助眠音轨")
                    else -> (target as PlayerController).loadTracks(authorized.map { it.toPlaybackTrack(0, "") }, 0, 0L)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val busy = target as MutableState<Boolean>
                // While busy is true the code and error are left untouched.
                if (!busy.value) {
                    @Suppress("UNCHECKED_CAST") val code = payload as MutableState<String?>
                    @Suppress("UNCHECKED_CAST") val error = owner as MutableState<String?>
                    code.value = null
                    error.value = null
                }
            }
            6 -> {
                val dependencies = payload as AppDependencies
                // Playback and preferences are cleared before either state changes.
                dependencies.playbackController.clearPlayback()
                dependencies.preferences.clear()
                @Suppress("UNCHECKED_CAST")
                val version = owner as MutableState<Int>
                // The version goes up by one, for example 3 to 4, after playback is stopped and the
                // session is cleared.
                version.value += 1
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pending = target as MutableState<Boolean>
                if (pending.value) {
                    val position = (owner as IntState).intValue.toLong()
                    // The flag is cleared before seeking, so a repeated click seeks at most once
                    // until pending is set true again; the IntState value is widened to Long for
                    // seekTo.
                    pending.value = false
                    (payload as PlayerController).seekTo(position)
                }
            }
        }
    }
}
