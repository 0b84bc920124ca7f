package com.dalvifen.sleep.player

import entitlement.VaultCheckResult

import app.ui.transform.E

/** 已解析的曲目及其 [E]、离线状态与 Vault 权益检查结果。 */
internal data class ResolvedTrack(
    val track: TrackInfo,
    val mediaItem: E,
    val isOffline: Boolean,
    val hasReadyVaultFile: Boolean,
    val vaultCheckResult: VaultCheckResult,
)
