package com.dalvifen.sleep.player

/** 控制器尚未就绪时缓冲的播放请求。 */
internal data class PendingPlayRequest(
    val items: List<ResolvedTrack>,
    val startIndex: Int,
    val startPositionMs: Long,
)
