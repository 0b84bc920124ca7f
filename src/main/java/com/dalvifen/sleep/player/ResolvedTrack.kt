package com.dalvifen.sleep.player

import vault.ActionCallback as VaultCheckResult

import androidx.media3.common.MediaItem

/** 已解析的曲目及其 [MediaItem]、离线状态与 Vault 权益检查结果。 */
internal data class ResolvedTrack(
    val track: PlaybackTrack,
    val mediaItem: MediaItem,
    val isOffline: Boolean,
    val hasReadyVaultFile: Boolean,
    val vaultCheckResult: VaultCheckResult,
)
