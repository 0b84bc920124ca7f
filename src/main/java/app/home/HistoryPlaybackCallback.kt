/*
 * Adapts two unrelated actions to one (Any?) -> Unit value: resuming a play-history item through
 * AppDependencies, or mapping a matrix into screen space for a text input node. invoke casts both
 * the stored target and its argument by the variant code, so a mismatched pair throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.graphics.Matrix
import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto

class HistoryPlaybackCallback private constructor(val variant: Int, val target: Any) : (Any?) -> Unit {
    constructor(target: AppDependencies, variant: Int) : this(variant, target)

    /**
     * Fixes the variant at 2, so invoke takes the matrix branch.
     */
    internal constructor(node: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode) : this(2, node)

    // Variants 0 and 1 resume a history item; any other maps a matrix into screen space.
    override fun invoke(item: Any?) {
        when (variant) {
            0, 1 -> playFromHistory(target as AppDependencies, item as PlayHistoryItemDto)
            else -> {
                // The matrix is left unchanged when the node has no layout coordinates or they are
                // detached.
                val matrix = item as Matrix
                (target as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).layoutCoordinates
                    ?.takeIf { it.isAttached }
                    ?.transformToScreen(matrix)
            }
        }
    }
}
