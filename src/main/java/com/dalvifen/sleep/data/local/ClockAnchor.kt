/*
 * Pairs a wall-clock reading with the monotonic since-boot reading; now() takes both back to back,
 * so they describe nearly one instant.
 */
package com.dalvifen.sleep.data.local

import android.os.SystemClock
import kotlinx.serialization.Serializable

/**
 * 时钟锚点：同一时刻的墙钟读数（wallMs）与单调时钟读数（elapsedMs）。
 *
 * 字段名即序列化键名，修改后旧数据将无法反序列化。
 */
@Serializable
data class ClockAnchor(
    val wallMs: Long,
    val elapsedMs: Long,
) {
    companion object {
        fun now() = ClockAnchor(System.currentTimeMillis(), SystemClock.elapsedRealtime())
    }
}
