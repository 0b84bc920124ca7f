/*
 * Provides one zero-argument click handler whose private constructor stores a kind and four
 * untyped slots. The public constructors either fix the kind (1 for login, 3 for code entry) or
 * take it from the caller, and each places its arguments into particular slots. At click time
 * invoke casts the slots back by kind, so the slots a constructor fills must match what that
 * branch reads. Branches cover pasting into a field, login, playing a collection, submitting a
 * code, clearing stored app state and forwarding three strings.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collection.ui.CollectionViewModel
import app.container.AppDependencies
import mapping.toPlaybackTrack
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.player.PlayerController
import kotlinx.coroutines.launch

/** Click handlers shared by several screens; [kind] selects the action. */
internal class MultiActionLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val state: Any?,
    private val input: Any?,
    private val extra: Any?,
) : () -> Unit {

    /**
     * Slot layout: onSubmit goes to owner, code to state, clipboard to input and error to extra.
     */
    constructor(
        onSubmit: (String) -> Unit,
        clipboard: ClipboardManager,
        code: MutableState<String>,
        error: MutableState<String?>,
    ) : this(3, onSubmit, code, clipboard, error)

    /**
     * Slot layout: view model to owner, username to state, focus manager to input and password to
     * extra.
     */
    constructor(
        focusManager: FocusManager,
        viewModel: LoginViewModel,
        username: MutableState<String>,
        password: MutableState<String>,
    ) : this(1, viewModel, username, focusManager, password)

    /**
     * The second and third arguments swap into state and owner. The final branch passes them back
     * in declared order (second, third, fourth), so the callback receives them as given.
     */
    constructor(
        input: Any?,
        state: MutableState<*>,
        owner: MutableState<*>,
        extra: MutableState<*>,
        kind: Int,
    ) : this(kind, owner, state, input, extra)

    constructor(
        input: Any?,
        viewModel: ViewModel,
        extra: Any?,
        state: Any?,
        kind: Int,
    ) : this(kind, viewModel, state, input, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // A missing clipboard becomes an empty string after trimming, so whitespace-only
                // text counts as empty.
                val text = (input as ClipboardManager).getText()?.text?.trim() ?: ""
                if (text.isNotEmpty()) {
                    (state as MutableState<String>).value = text
                    (owner as LoginViewModel).clearError()
                } else {
                    // For this kind the extra slot must hold a Context.
                    Toast.makeText(extra as Context, "剪贴板为空", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                (input as FocusManager).clearFocus()
                val username = (state as MutableState<String>).value
                val password = (extra as MutableState<String>).value
                val viewModel = owner as LoginViewModel
                // Field values are read before the launch, and the login runs in the view model's
                // scope, so it outlives this click.
                viewModel.viewModelScope.launch { viewModel.login(username, password) }
            }
            2 -> {
                val collection = input as CollectionDetailDto
                // Locked tracks are removed first, then only ready ones are kept. For example,
                // with one locked, one pending and one ready track, only the ready track is
                // played; if every track is locked, the extra callback gets the prompt.
                val playable = collection.tracks.filter { it.accessMode != "locked" }
                val ready = playable.filter { it.transcodeStatus == "ready" }
                val collectionViewModel = owner as CollectionViewModel
                if (collection.tracks.isEmpty()) {
                    collectionViewModel.showMessage("该合集暂无可播放音轨")
                } else if (playable.isEmpty()) {
                    (extra as (String) -> Unit)("开通会员解锁该合集的完整收听权限")
                } else if (ready.isEmpty()) {
                    collectionViewModel.showMessage("音频正在转码中，请稍后再试")
                } else {
                    // Keeps the collection's track order when handing the ready tracks to the
                    // player.
                    val items = ready.map { it.toPlaybackTrack(collection.id, collection.title) }
                    (state as PlayerController).loadTracks(items, 0, 0L)
                }
            }
            3 -> {
                val code = state as MutableState<String>
                // A typed code is submitted first. If the field is empty, the clipboard text is
                // written into the field and submitted, and if both are empty an error is shown.
                val typed = code.value.trim()
                val onSubmit = owner as (String) -> Unit
                val error = extra as MutableState<String?>
                if (typed.isNotEmpty()) {
                    error.value = null
                    onSubmit(typed)
                } else {
                    val pasted = (input as ClipboardManager).getText()?.text?.trim() ?: ""
                    if (pasted.isNotEmpty()) {
                        code.value = pasted
                        error.value = null
                        onSubmit(pasted)
                    } else {
                        error.value = "剪贴板为空，请先复制卡密"
                    }
                }
            }
            4 -> {
                (state as MutableState<Any?>).value = null
                val dependencies = input as AppDependencies
                dependencies.preferences.clear()
                dependencies.playbackController.clearPlayback()
                val counter = owner as MutableIntState
                counter.intValue = counter.intValue + 1
                (extra as MutableState<Boolean>).value = false
            }
            else -> {
                (input as (String?, String?, String?) -> Unit)(
                    (state as MutableState<String?>).value,
                    (owner as MutableState<String?>).value,
                    (extra as MutableState<String?>).value,
                )
            }
        }
    }
}
