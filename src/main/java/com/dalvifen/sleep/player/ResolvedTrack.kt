package com.dalvifen.sleep.player

import vault.ActionCallback as VaultCheckResult

import app.ui.transform.E

/** 已解析的曲目及其 [E]、离线状态与 Vault 权益检查结果。 */
internal data class ResolvedTrack(
    val track: PlaybackTrack,
    val mediaItem: E,
    val isOffline: Boolean,
    val hasReadyVaultFile: Boolean,
    val vaultCheckResult: VaultCheckResult,
)
