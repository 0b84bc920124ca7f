/*
 * Turns playback tracks into media items and picks a stream URI per track. A track plays offline
 * only when its vault record is ready, its file exists and one shared entitlement check passed.
 * Otherwise the track uses the server stream URL. Titles, fallback text and default artwork go
 * into the metadata. Each result also records whether a ready file existed and the check result,
 * so callers can tell missing files apart from failed entitlement.
 */
package com.dalvifen.sleep.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.Assertions
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.google.common.collect.ImmutableList
import vault.ActionCallback

import java.util.Collections

/** 将曲目列表解析为 [ResolvedTrack]；本地 Vault 文件就绪且权益有效时改用离线播放。 */
internal fun PlayerController.buildMediaItems(tracks: List<PlaybackTrack>): List<ResolvedTrack> {
    // 整个队列只做一次权益检查。
    val vaultCheckResult = verifyVaultEntitlement(settings)
    // Trailing slashes are trimmed so a base URL ending in "/" does not produce a double slash
    // before api/v1.
    val baseUrl = settings.baseUrl().trimEnd('/')
    return tracks.map { track ->
        val trackId = track.id
        val vaultEntry = vault.dao.getByIdBlocking(trackId)
        // Records with any status other than STATUS_READY are treated as absent.
        val readyVaultEntry = vaultEntry?.takeIf { it.status == VaultTrackEntity.STATUS_READY }
        val readyVaultFile = readyVaultEntry?.vaultFileName?.let { vault.fileFor(it) }
        // A ready record whose file name is null or whose file is not a regular file on disk is
        // also discarded.
        val safeVaultEntry = readyVaultEntry?.takeIf { readyVaultFile?.isFile == true }
        // If the file is ready but entitlement failed, hasReadyVaultFile is true while isOffline
        // is false.
        val isOffline = safeVaultEntry != null && vaultCheckResult is ActionCallback.ok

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

        val builder = MediaMetadata.Builder().apply {
            setTitle(effectiveTrack.title)
            // A blank collection title falls back to the same fixed text for both album and
            // artist.
            setAlbumTitle(effectiveTrack.collectionTitle.ifBlank { "安眠 · Driftwell" })
            setArtist(effectiveTrack.collectionTitle.ifBlank { "安眠 · Driftwell" })
            val defaultArtworkData = defaultArtwork.value
            // Artwork is attached only once defaultArtwork holds bytes, so items built earlier
            // carry no cover.
            if (defaultArtworkData != null) {
                setArtworkData(defaultArtworkData, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
            }
        }

        val drm = media3.DrmConfigurationBuilder()
        val metadata = builder.build()
        // Throws IllegalStateException if a license URI is set without a DRM scheme.
        Assertions.checkState(drm.licenseUri == null || drm.scheme != null)

        // The track stored here is effectiveTrack. For example, a track gain of 0f with a vault
        // gain of -6.5 yields -6.5, which applyPlaylist sends to the gain processor for the start
        // track.
        ResolvedTrack(
            track = effectiveTrack, mediaItem = media3.MediaItem(
                trackId.toString(),
                MediaItem.ClippingConfiguration.Builder().buildClippingProperties(),
                mediaUri?.let {
                    // The DRM configuration is attached only when the builder has a scheme. The
                    // media ID is the track ID as a string.
                    media3.LocalConfiguration(
                        it,
                        null,
                        if (drm.scheme != null) media3.DrmConfiguration(drm) else null,
                        null,
                        Collections.emptyList(),
                        null,
                        ImmutableList.of(),
                        C.TIME_UNSET,
                    )
                },
                MediaItem.LiveConfiguration.Builder().build(),
                metadata,
                MediaItem.RequestMetadata.EMPTY,
            ), isOffline = isOffline, hasReadyVaultFile = safeVaultEntry != null, vaultCheckResult = vaultCheckResult
        )
    }
}
