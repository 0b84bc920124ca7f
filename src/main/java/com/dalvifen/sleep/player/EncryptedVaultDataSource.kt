/*
 * Plays offline vault tracks through Media3. open takes a track id from the URI and passes it,
 * with the requested position and length, to a VaultDecryptingReader, then reports the transfer
 * start to BaseDataSource. read and close forward to the same reader. The nested Factory gives
 * each source an entitlement check that samples the session store and both clocks at call time,
 * and an entity lookup that queries the DAO synchronously. Calls run open, then reads, then close,
 * and close may follow a failed open.
 */
package com.dalvifen.sleep.player

import android.net.Uri
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec
import com.dalvifen.sleep.data.vault.VaultDao
import com.dalvifen.sleep.data.vault.VaultRepository
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.data.local.SessionStore
import vault.ActionCallback
import vault.VaultKeyManager
import java.io.File
import java.io.IOException

/**
 * ExoPlayer [DataSource] that reads vault-encrypted content
 * by **resolving the entity from URI**, verifying entitlement, and
 * decrypting on-the-fly via [VaultDecryptingReader].
 */
class EncryptedVaultDataSource(
    vaultDir: File,
    keyManager: VaultKeyManager,
    entitlementChecker: () -> ActionCallback,
    entityResolver: (Int) -> VaultTrackEntity?,
) : BaseDataSource(false) {

    companion object {
        /** URI scheme for offline vault entries: `vault://<trackId>`. */
        const val SCHEME_VAULT = "vault"

        /**
         * Builds the canonical vault URI for a given [trackId].
         */
        fun buildVaultUri(trackId: Int): Uri =
            Uri.parse("$SCHEME_VAULT://$trackId")
    }

    /**
     * One reader per source holds the unwrapped key and the read cursor from open until close, so
     * an instance serves one open spec at a time.
     */
    private val reader = VaultDecryptingReader(vaultDir, keyManager, entitlementChecker, entityResolver)
    private var uri: Uri? = null
    /**
     * Set only after the reader opens successfully, so close calls transferEnded only when
     * transferStarted was called.
     */
    private var opened = false

    override fun getUri(): Uri? = uri

    override fun open(dataSpec: DataSpec): Long {
        // ── URI sanity check ────────────────────────────────────
        val dataUri = dataSpec.uri
        // A URI with no scheme is accepted. Any other scheme fails before any transfer callback
        // runs.
        if (dataUri.scheme != null && dataUri.scheme != SCHEME_VAULT) {
            throw IOException("Unsupported URI scheme for EncryptedVaultDataSource: ${dataUri.scheme}")
        }
        val trackId = dataUri.host?.toIntOrNull()
            ?: dataUri.lastPathSegment?.toIntOrNull()
            ?: throw IOException("Invalid vault URI (missing trackId): $dataUri")
        uri = dataUri
        transferInitializing(dataSpec)
        // Only VaultReadException becomes a Media3 range error. Locked, missing-file and crypto
        // IOExceptions propagate unchanged and leave opened false.
        val bytesAvailable = try {
            reader.open(trackId, dataSpec.position, dataSpec.length)
        } catch (e: VaultReadException) {
            // Read position out of range.
            throw DataSourceException(e, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
        }
        opened = true
        transferStarted(dataSpec)
        return bytesAvailable
    }

    override fun read(dstBuffer: ByteArray, dstOffset: Int, bufferLength: Int): Int {
        if (bufferLength == 0) return 0
        val bytesRead = reader.read(dstBuffer, dstOffset, bufferLength)
        // End of input is returned without calling bytesTransferred, so only real bytes are
        // counted.
        if (bytesRead == C.RESULT_END_OF_INPUT) return C.RESULT_END_OF_INPUT
        bytesTransferred(bytesRead)
        return bytesRead
    }

    override fun close() {
        uri = null
        // The finally block still ends the transfer if reset throws, and the key is zeroed before
        // the listeners hear of it.
        try {
            reader.reset()
        } finally {
            if (opened) {
                opened = false
                transferEnded()
            }
        }
    }

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    // ── Factory ──────────────────────────────────────────────────────

    /**
     * [DataSource.Factory] creating [EncryptedVaultDataSource] instances
     * backed by [VaultKeyManager], [VaultDao] and [SessionStore].
     */
    class Factory(
        private val vaultDir: File,
        private val keyManager: VaultKeyManager,
        private val sessionStore: SessionStore,
        private val vaultDao: VaultDao,
        private val nowWallMsProvider: () -> Long = System::currentTimeMillis,
        private val nowElapsedMsProvider: () -> Long = { SystemClock.elapsedRealtime() },
    ) : DataSource.Factory {

        // Takes the vault directory from the repository and keeps the default wall and elapsed
        // clock providers.
        constructor(
            vaultRepository: VaultRepository,
            keyManager: VaultKeyManager,
            sessionStore: SessionStore,
            vaultDao: VaultDao,
        ) : this(vaultRepository.vaultDir, keyManager, sessionStore, vaultDao)

        override fun createDataSource(): DataSource =
            EncryptedVaultDataSource(
                vaultDir = vaultDir,
                keyManager = keyManager,
                entitlementChecker = {
                    verifyVaultEntitlement(
                        sessionStore = sessionStore,
                        nowWallMs = nowWallMsProvider(),
                        nowElapsedMs = nowElapsedMsProvider(),
                    )
                },
                entityResolver = { trackId -> vaultDao.getByIdBlocking(trackId) },
            )

        companion object {
            // Uses the same blocking DAO lookup that created sources use to resolve a track.
            fun resolveTrack(factory: Factory, trackId: Int) = factory.vaultDao.getByIdBlocking(trackId)
        }
    }
}
