/*
 * Turns an emitted value into a user-facing message. The kind, fixed at construction, decides how
 * each value is cast and worded. Both branches clear the error state before setting the message,
 * so the message takes the place of any pending error.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.offline.MembershipExpired
import app.offline.OfflineGraceExpired
import app.offline.OfflineRestriction
import com.dalvifen.sleep.player.PlaybackTrack
import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the error and shows a message when a preview ends (kind 0) or offline playback is restricted.
 */
class OfflineMessageUpdater(
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Preview-ended mode: the value must be a PlaybackTrack, and the message names its
            // title.
            0 -> {
                val track = value as PlaybackTrack
                errorState.value = null
                messageState.value = "「${track.title}」试听已结束，开通会员解锁全集完整版"
            }
            else -> {
                // Any kind other than 0 treats the value as an OfflineRestriction. A value of
                // another type throws ClassCastException.
                val reason = value as OfflineRestriction
                errorState.value = null
                messageState.value =
                    when (reason) {
                        // Only these two restrictions get their own text. Any other restriction
                        // falls through to the generic message.
                        MembershipExpired -> "您的会员已过期，激活或续费后即可恢复离线播放"
                        OfflineGraceExpired -> "已超过离线免检期限，请联网打开 App 恢复或激活会员"
                        else -> "离线状态已失效，联网或激活会员即可恢复完整播放权限"
                    }
            }
        }
    }
}
