package actions

import androidx.compose.runtime.MutableState
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto

/**
 * Click action of the library screen; [kind] selects the body: 5 opens the rename dialog for the
 * playlist whose detail is shown, 6 selects a segment tab.
 */
class CapturingAction(val captured: Any?, val kind: Int, val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                val detail = captured as PlaylistDetailDto
                (target as MutableState<Any?>).value = PlaylistDto(detail.id, detail.name, detail.trackCount, detail.updatedAt)
            }
            else -> (captured as (Any?) -> Any?)(target)
        }
        return Unit
    }
}
