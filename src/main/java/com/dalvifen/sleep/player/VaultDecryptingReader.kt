/*
 * Decrypts one vault track at a time for random-access playback. open clears previous state,
 * checks entitlement, resolves and validates the entity and its file, decodes the IV, unwraps the
 * key and fixes the byte window. read then decrypts only the AES blocks that cover the requested
 * bytes, reopening the file on each call. The key, IV, file, position and remaining count are
 * shared state that stays valid only between a successful open and the next reset. Any failure in
 * open leaves the reader closed, because reset runs first.
 */
package com.dalvifen.sleep.player

import androidx.media3.common.C
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import vault.ActionCallback
import vault.VaultCrypto
import vault.VaultKeyManager
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypting reader for the offline vault.
 *
 * Resolves `trackId` → `VaultTrackEntity` at [open] time via a resolver
 * callback, checks entitlement, unwraps the per-track key and decrypts the
 * track's AES-CTR stream on [read].
 *
 * The unwrapped key stays on the heap between [open] and [reset];
 * [reset] zero-fills it.
 */
class VaultDecryptingReader(
    private val vaultDir: File,
    private val keyManager: VaultKeyManager,
    private val entitlementChecker: () -> ActionCallback,
    /** Resolves a trackId to its entity, or null if not found. */
    private val entityResolver: (Int) -> VaultTrackEntity?,
) {
    /**
     * These three fields are non-null only while open is true. read rechecks each one rather than
     * trusting the flag alone.
     */
    private var vaultFile: File? = null
    private var key: ByteArray? = null
    private var iv: ByteArray? = null
    /** 当前读取逻辑位置（从 [DataSpec.position] 开始递增）。 */
    private var position: Long = 0L
    /** 当前剩余可读字节（从 [DataSpec.length] 开始递减）。 */
    private var remaining: Long = 0L
    private var open = false

    /**
     * Zero-fills the key array in place before dropping it, so the same array the reader held is
     * wiped. It is safe to call repeatedly or when never opened.
     */
    fun reset() {
        key?.let { it.fill(0) }
        key = null
        iv = null
        vaultFile = null
        position = 0L
        remaining = 0L
        open = false
    }

    /**
     * Resolves [trackId] to its vault entity, verifies entitlement + track
     * readiness, unwraps the per-track key, and prepares for chunked reads.
     *
     * @return actual bytes available for reading (≥0).
     * @throws VaultLockedException when entitlement is not ok.
     * @throws VaultReadException when the read position is out of range.
     * @throws FileNotFoundException when the track is missing / not ready / its file is invalid.
     * @throws IOException for file / crypto failures.
     */
    fun open(trackId: Int, position: Long, length: Long): Long {
        // Clears state from any earlier track first, so a throw below leaves the reader closed
        // with no key held.
        reset()

        // Entitlement is checked before any lookup, so a locked vault fails the same way whether
        // or not the track exists.
        val entitlement = entitlementChecker()
        if (entitlement !is ActionCallback.ok) {
            throw VaultLockedException(entitlement)
        }
        if (position < 0L) throw VaultReadException("Negative read position: $position")

        val entity = entityResolver(trackId)
            ?: throw FileNotFoundException("Vault track $trackId not found")
        if (entity.status != VaultTrackEntity.STATUS_READY) {
            throw FileNotFoundException("Vault track $trackId is not ready (status=${entity.status})")
        }

        // Rejects separators and dot names so the name can only point at a direct child of the
        // vault directory.
        val vaultFileName = entity.vaultFileName
        if (
            vaultFileName.isBlank() ||
            '/' in vaultFileName ||
            '\\' in vaultFileName ||
            vaultFileName == "." ||
            vaultFileName == ".."
        ) {
            throw FileNotFoundException("Invalid vault file name: $vaultFileName")
        }
        val vaultRoot = vaultDir.canonicalFile
        val resolvedFile = File(vaultDir, vaultFileName).canonicalFile
        // The canonical-path comparison also catches symlinks that resolve outside the directory,
        // not just literal path tricks.
        if (resolvedFile.parentFile != vaultRoot) {
            throw FileNotFoundException("Vault file outside vault directory: $vaultFileName")
        }
        val vaultFile = resolvedFile
        if (!vaultFile.isFile) {
            throw FileNotFoundException("Encrypted vault file missing: ${entity.vaultFileName}")
        }
        // Plaintext size bounds every read. A file shorter than this is treated as truncated
        // because ciphertext maps byte for byte to plaintext.
        val plaintextSize = entity.plaintextSizeBytes.coerceAtLeast(0L)
        if (vaultFile.length() < plaintextSize) {
            throw IOException("Encrypted vault file truncated (${vaultFile.length()} < $plaintextSize)")
        }
        // A position equal to the size is allowed and yields zero bytes available rather than an
        // error.
        if (position > plaintextSize) {
            throw VaultReadException("Read position $position exceeds plaintextSizeBytes $plaintextSize")
        }

        val iv = try {
            Base64.getDecoder().decode(entity.ivBase64)
        } catch (e: IllegalArgumentException) {
            throw IOException("Corrupt vault IV encoding", e)
        }
        // A 16-byte IV matches the AES block size that read requires.
        if (iv.size != 16) {
            throw IOException("Invalid vault IV size: ${iv.size}")
        }

        val key = try {
            keyManager.unwrap(entity.wrappedKeyBase64)
        } catch (e: Exception) {
            throw IOException("Failed to unwrap vault track key", e)
        }
        // A 32-byte key is required, matching AES-256. A wrong-size key is zeroed before the throw
        // so it does not stay on the heap.
        if (key.size != 32) {
            key.fill(0)
            throw IOException("Invalid vault key size: ${key.size}")
        }
        // Example: size 1000 and position 200 give 800. An unset length uses all 800, and length
        // 300 gives 300.
        val availableRemaining = plaintextSize - position
        val requestedRemaining = if (length == C.LENGTH_UNSET.toLong()) {
            availableRemaining
        } else {
            if (length < 0L) {
                // The key is zeroed here too, because it is not yet stored where reset could clear
                // it.
                key.fill(0)
                throw IOException("Invalid negative read length: $length")
            }
            minOf(length, availableRemaining)
        }

        // State is committed only after every check has passed, so open is all or nothing.
        this.vaultFile = vaultFile
        this.key = key
        this.iv = iv
        this.position = position
        this.remaining = requestedRemaining
        this.open = true
        return requestedRemaining
    }

    /**
     * Returns up to bufferLength decrypted bytes from the current position, or RESULT_END_OF_INPUT
     * once the window from open is used up.
     */
    fun read(dstBuffer: ByteArray, dstOffsetInBuffer: Int, bufferLength: Int): Int {
        if (bufferLength == 0) return 0
        if (!open) throw IOException("VaultDecryptingReader is not opened")
        if (remaining <= 0L) return C.RESULT_END_OF_INPUT

        val vaultFile = vaultFile ?: throw IOException("Vault file not open")
        val key = key ?: throw IOException("Vault key not loaded")
        val iv = iv ?: throw IOException("Vault IV not loaded")

        // Capped by remaining, so a read never crosses the length fixed in open even when the file
        // is longer.
        val readLength = minOf(bufferLength.toLong(), remaining).toInt()
        val offsetInPlaintext = position
        require(key.size == 32) { "Key must be 32 bytes, got ${key.size}" }
        require(iv.size == 16) { "IV must be 16 bytes, got ${iv.size}" }
        require(offsetInPlaintext >= 0L) { "offset must be >= 0, got $offsetInPlaintext" }
        require(dstOffsetInBuffer >= 0 && readLength >= 0 && readLength <= dstBuffer.size - dstOffsetInBuffer) {
            "Invalid destination range: dstOffset=$dstOffsetInBuffer length=$readLength bufferSize=${dstBuffer.size}"
        }

        var bytesRead = 0
        if (readLength != 0) {
            // The file is opened and closed on each call, so no file handle stays held between
            // reads.
            bytesRead = RandomAccessFile(vaultFile, "r").use { file ->
                val fileLength = file.length()
                // Ciphertext byte n sits at file offset n, so the plaintext offset is compared
                // directly with the file length.
                if (offsetInPlaintext >= fileLength) return@use C.RESULT_END_OF_INPUT
                val toRead = minOf(readLength.toLong(), fileLength - offsetInPlaintext).toInt()
                // AES-CTR：从所在块的起点读取，计数器由块序号推导
                val blockSize = 16L
                // Example: offset 37 gives block 2 and skip 5. Reading from file offset 32 and
                // decrypting from block 2's counter lets the first 5 bytes be dropped.
                val blockIndex = offsetInPlaintext / blockSize
                val skip = (offsetInPlaintext % blockSize).toInt()
                val total = skip + toRead
                val encrypted = ByteArray(total)
                file.seek(blockSize * blockIndex)
                var filled = 0
                // Loops because RandomAccessFile.read may return fewer bytes than asked. A short
                // or failed read stops the loop with whatever was filled.
                while (filled < total) {
                    val n = file.read(encrypted, filled, total - filled)
                    if (n <= 0) break
                    filled += n
                }
                // Nothing past the skipped prefix was read, so no requested byte is available.
                if (filled <= skip) return@use C.RESULT_END_OF_INPUT
                // The counter starts at the block holding the offset, so the keystream lines up
                // without decrypting earlier blocks.
                val counter = VaultCrypto.counterIv(blockIndex, iv)
                val cipher = Cipher.getInstance("AES/CTR/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(counter))
                // CTR needs no padding, so a partial final block decrypts to exactly filled bytes.
                val decrypted = cipher.doFinal(encrypted, 0, filled)
                val copied = minOf(decrypted.size - skip, toRead)
                if (copied > 0) {
                    System.arraycopy(decrypted, skip, dstBuffer, dstOffsetInBuffer, copied)
                    copied
                } else {
                    C.RESULT_END_OF_INPUT
                }
            }
        }

        // Advancing position and shrinking remaining together keeps position plus remaining at the
        // end of the window fixed in open.
        if (bytesRead != C.RESULT_END_OF_INPUT) {
            position += bytesRead
            remaining -= bytesRead
        } else {
            // Any end of input marks the window as exhausted, so later reads return end of input
            // at once.
            remaining = 0L
        }
        return bytesRead
    }
}
