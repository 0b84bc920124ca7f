package com.dalvifen.sleep.player

import N2.d0_2

import android.net.Uri
import app.ui.transform.a
import app.ui.transform.b
import app.ui.transform.c

import vault.ActionCallback.ok as VaultEntitled

import java.util.Collections

/** 将曲目列表解析为 [ResolvedTrack]；本地 Vault 文件就绪且权益有效时改用离线播放。 */
internal fun PlayerController.buildMediaItems(tracks: List<PlaybackTrack>): List<ResolvedTrack> {
    // 整个队列只做一次权益检查。
    val vaultCheckResult = verifyVaultEntitlement(settings)
    // Trailing slashes are trimmed so "base/" and "base" both give "base/api/v1/tracks/7/stream"
    // for track 7.
    val baseUrl = settings.baseUrl().trimEnd('/')
    return tracks.map { track ->
        val trackId = track.id
        // Blocking lookup for each track; applyPlaylist runs this on ioDispatcher.
        val vaultEntry = vault.dao.getByIdBlocking(trackId)
        val readyVaultEntry = vaultEntry?.takeIf { it.status == "ready" }
        val readyVaultFile = readyVaultEntry?.vaultFileName?.let { vault.fileFor(it) }
        // A "ready" entry whose file is missing counts as no entry, so offline playback and
        // hasReadyVaultFile both stay false.
        val safeVaultEntry = readyVaultEntry?.takeIf { readyVaultFile?.isFile == true }
        // Needs both a usable file and a valid entitlement; with a file but no entitlement the
        // track streams while hasReadyVaultFile stays true.
        val isOffline = safeVaultEntry != null && vaultCheckResult is VaultEntitled

        // 曲目自身没有 ReplayGain 时，改用 Vault 记录中有限且非零的值。
        val effectiveTrack = safeVaultEntry?.replayGainDb
            ?.takeIf { db -> track.replayGainDb == 0f && db.isFinite() && db != 0f }
            ?.let { db -> track.copy(replayGainDb = db) }
            ?: track

        val mediaUri = if (isOffline) {
            EncryptedVaultDataSource.buildVaultUri(trackId)
        } else {
            Uri.parse("$baseUrl/api/v1/tracks/$trackId/stream")
        }

        val builder = app.ui.transform.G().apply {
            a = effectiveTrack.title
            // A blank collection title falls back to the app name here and on the next line.
            c = effectiveTrack.collectionTitle.ifBlank { "安眠 · Driftwell" }
            b = effectiveTrack.collectionTitle.ifBlank { "安眠 · Driftwell" }
            // Default artwork is attached only when it is available.
            val defaultArtworkData = lazyValue.value
            if (defaultArtworkData != null) {
                b(defaultArtworkData, 3)
            }
        }

        val drm = p1.v_2()
        val metadata = app.ui.transform.H_2(builder)
        r1.b_2.h(drm.e == null || drm.d != null)

        ResolvedTrack(
            track = effectiveTrack, mediaItem = app.ui.transform.E(
                trackId.toString(),
                p1.u_2(p1.s_2()),
                mediaUri?.let {
                    p1.z_2(
                        it,
                        null,
                        if (drm.d != null) p1.w_2(drm) else null,
                        null,
                        Collections.emptyList(),
                        null,
                        d0_2.y,
                        -9223372036854775807L,
                    )
                },
                p1.y_2(p1.x_2()),
                metadata,
                app.ui.transform.A_2.d,
            ), isOffline = isOffline, hasReadyVaultFile = safeVaultEntry != null, vaultCheckResult = vaultCheckResult
        )
    }
}
