/*
 * Runs one of four player operations chosen by actionId. Only id 1 returns a value; every other id
 * returns Unit.
 */
package com.dalvifen.sleep.player

import com.dalvifen.sleep.R

/** 按 [actionId] 执行的播放器回调。 */
internal class PlayerAction(
    val owner: PlayerController,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            // Does nothing while no controller is connected.
            0 -> owner.mediaController?.pause()
            1 -> {
                // 读取原始资源的全部字节，失败时返回 null
                return runCatching {
                    owner.appContext.resources.openRawResource(R.raw.default_artwork).use { stream ->
                        stream.readBytes()
                    }
                }.getOrNull()
            }
            // Id 2 seeks back 15 seconds; every other unlisted id seeks forward 15 seconds.
            2 -> owner.seekBy(-15000L)
            else -> owner.seekBy(15000L)
        }
        // The pause and seek branches fall through to here.
        return Unit
    }
}
