/*
 * Bundles unrelated adapters in one class, where the constructor picks a `kind` and a `target` and
 * each method casts `target` to the one type it needs. The roles are: JCA factories backed by a
 * Bouncy Castle provider, X25519/X448 raw key agreement, ASN.1 byte writing into an OutputStream,
 * a multimap over a MutableScatterMap, Room query binding, an SQLite driver, media
 * codec/image/video callbacks, ID3 tag peeking and an emoji load-state bridge. A method whose cast
 * does not match the stored `target` throws. Agreement instances need `init` to store the private
 * key before `calculateAgreement` runs. The ASN.1 writers all end in `writeByte`/`writeBytes` on
 * the same target stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_CHECK_FOR_ERASED", "EXPOSED_PARAMETER_TYPE")

package app.crypto

import android.os.Build
import android.os.SystemClock
import android.util.SparseArray
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1OutputStream
import asn1.encode
import cache.CacheStore
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import com.dalvifen.sleep.player.NocturnePlaybackService
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import org.bouncycastle.math.ec.rfc7748.X25519Field
import org.bouncycastle.math.ec.rfc7748.X448Field
import curve.Field448
import db.BoundQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import emoji.ImmutableBool
import emoji.LoadCallback
import androidx.media3.extractor.DefaultExtractorInput
import extractor.peekBufferPosition
import androidx.emoji2.text.EmojiCompat
import fonts.ListenerDispatcher
import fonts.callbacks
import fonts.lock
import fonts.mainHandler
import androidx.room.RoomSQLiteQuery
import androidx.compose.foundation.text.HandleState
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.compose.ui.text.input.TextFieldValue
import keys.KeyLookup
import media.ImageDecoderFactory
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import mediacodec.MediaCodecAdapterFactory
import androidx.media3.exoplayer.video.VideoSink
import model.Key
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.media3.exoplayer.RendererCapabilities
import selection.MouseSelectionObserver
import selection.SelectionRule
import settings.ConfigExtras
import settings.ConfigResult
import settings.ConfigSource
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.sqlite.driver.SupportSQLiteConnection
import store.bindingTypes
import text.TextFieldSelectionManager
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import video.SurfaceUpdate
import video.displaySurface
import video.eventDispatcher
import video.handler
import video.reportedFirstFrame
import video.updateDroppedBufferCounters
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Optional
import java.util.concurrent.locks.ReadWriteLock
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.RawAgreement
import org.bouncycastle.crypto.CryptoServicesConstraints
import bouncycastle.CryptoServicesRegistrar
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.crypto.params.X448PrivateKeyParameters
import org.bouncycastle.crypto.params.X448PublicKeyParameters
import org.bouncycastle.crypto.params.XDHUPublicParameters
import org.bouncycastle.crypto.params.XDHUPrivateParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider

open class CryptoAdapter : ProviderHelper, MouseSelectionObserver, SQLiteDriver,
    BoundQuery, MediaCodecAdapter.Factory, ImageDecoderFactory, VideoSink.Listener, KeyLookup,
    RawAgreement {

    /**
     * Set once by each constructor. Only `getAgreementSize`, `calculateAgreement` and `init`
     * branch on it, for 27 and 28. Every other method ignores it and relies only on what `target`
     * holds.
     */
    @JvmField
    val kind: Int

    /**
     * Holds whatever object the methods cast to: a provider, stream, map, query, helper, renderer
     * or service. `init` overwrites it with a private key for kinds 27 and 28.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used by `getSql` and `bindTo`, which both cast `target` back to RoomSQLiteQuery.
     */
    constructor(format: RoomSQLiteQuery) {
        kind = 26
        target = format
    }

    /**
     * Used by `open`, which asks this helper for its writable database.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        kind = 2
        target = openHelper
    }

    constructor(mode: Int) {
        kind = mode
        // Any mode not listed, 27 and 28 included, gets a BouncyCastleProvider, which every JCA
        // factory method below casts `target` to.
        target = when (mode) {
            1 -> SelectionRule(0)
            9 -> CacheStore(18)
            // Both branches pass the same first argument, and only the second differs on either
            // side of SDK 28.
            13 -> if (Build.VERSION.SDK_INT >= 28) MediaCodecAdapterFactory(0.toByte(), 13) else MediaCodecAdapterFactory(0.toByte(), 14)
            15 -> ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH)
            21 -> SparseArray<Any>(10)
            22 -> MutableScatterMap<Any?, Any?>()
            else -> {
                // Prefers a provider already registered under "BC" in java.security.Security.
                // Otherwise it creates one once and caches it in `bcProvider`. The class-wide lock
                // makes concurrent constructors share a single fallback instance, which is not
                // registered with Security.
                val resolved = synchronized(CryptoAdapter::class.java) {
                    val existing = Security.getProvider("BC")
                    if (existing is BouncyCastleProvider)
                        existing
                    else {
                        if (bcProvider == null) bcProvider = BouncyCastleProvider()
                        bcProvider
                    }
                }
                resolved as BouncyCastleProvider
            }
        }
    }

    /**
     * The caller passes the ready object directly. It must match the cast of the methods that will
     * be called, for example an OutputStream for the writers or a MediaCodecVideoRenderer for the
     * video callbacks.
     */
    constructor(mode: Int, source: Any?) {
        kind = mode
        target = source
    }

    /**
     * `flag` is not read and `target` stays null, so an agreement instance built this way gets its
     * key only through `init`.
     */
    constructor(mode: Int, flag: Boolean) {
        kind = mode
    }

    /**
     * 32 and 56 bytes are the X25519 and X448 shared-secret sizes, matching what
     * `calculateAgreement` writes. Any other kind needs a RawAgreement `target` and reports twice
     * that agreement's size.
     */
    override fun getAgreementSize(): Int {
        return when (kind) {
            27 -> 32
            28 -> 56
            else -> (target as RawAgreement).agreementSize * 2
        }
    }

    /**
     * Multimap removal. A key holds either one value or a MutableScatterSet of values, and values are
     * compared with ==. Returns false if the key is absent or maps to null. When the last member
     * of a set goes, the key goes too.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val store = target as MutableScatterMap<Any?, Any?>
        val existing = store.get(key) ?: return false
        if (existing is MutableScatterSet<*>) {
            val nested = existing as MutableScatterSet<Any?>
            val removed = nested.remove(value)
            // Dropping the key once its set empties means no empty set is ever left behind, so a
            // later `addToMultiMap` stores a bare value again.
            if (removed && nested.isEmpty()) store.remove(key)
            return removed
        }
        // A bare value is matched here by equality, while `removeFromAll` and `addToMultiMap`
        // compare bare values by identity.
        return if (existing == value) {
            store.remove(key)
            true
        } else false
    }

    /**
     * Removes `value` from every key by walking the map's slot metadata directly instead of
     * iterating entries. A set entry loses the value and its key is cleared only when the set
     * becomes empty. A bare entry is cleared only when it is the same instance.
     */
    fun removeFromAll(value: Any?) {
        val store = target as MutableScatterMap<Any?, Any?>
        // One Long per group of eight slots, one control byte per slot. A control byte below 0x80
        // marks an occupied slot.
        val meta = store.metadata
        // The last metadata word is not a real group, so groups run from 0 to size minus 2.
        val lastGroup = meta.size - 2
        for (g in 0..lastGroup) {
            var word = meta[g]
            // Skip groups whose slots are all empty or deleted
            val mask = (word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L
            if (mask != -0x7f7f7f7f7f7f7f80L) {
                // Example with `lastGroup` = 3: for g = 0..2, (g-3).inv() is non-negative, ushr 31
                // gives 0 and so 8 slots. For g = 3, (0).inv() is -1, ushr 31 gives 1 and so 7
                // slots, after which the loop breaks.
                val bits = 8 - ((g - lastGroup).inv() ushr 31)
                for (k in 0 until bits) {
                    // The low byte of `word` is always the current slot's control byte, because
                    // `word` shifts right by 8 after each slot.
                    if ((word and 0xFFL) < 0x80L) {
                        val slot = (g shl 3) + k
                        val stored = store.values[slot]
                        val match = if (stored is MutableScatterSet<*>) {
                            val nested = stored as MutableScatterSet<Any?>
                            nested.remove(value)
                            nested.isEmpty()
                        } else {
                            stored === value
                        }
                        // Clears this slot's key and value in place while the scan continues over
                        // the remaining slots.
                        if (match) store.removeValueAt(slot)
                    }
                    word = word shr 8
                }
                if (bits != 8) break
            }
        }
    }

    /**
     * Only image MIME types are considered. For example, "image/heic" on SDK 26 is handled, on SDK
     * 25 it is an unsupported subtype, and "audio/mpeg" is an unsupported type.
     */
    fun getFormatSupport(format: Format): Int {
        val mime = format.sampleMimeType
        if (mime != null && MimeTypes.isImage(mime)) {
            val sdk = Util.SDK_INT
            when (mime) {
                "image/avif" -> if (sdk >= 34) return RendererCapabilities.create(C.FORMAT_HANDLED, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdk >= 26) return RendererCapabilities.create(C.FORMAT_HANDLED, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return RendererCapabilities.create(C.FORMAT_HANDLED, 0, 0, 0)
            }
            // Reached by image subtypes not listed, and by AVIF below SDK 34 or HEIC/HEIF below
            // 26, because those `when` branches fall through without returning.
            return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE, 0, 0, 0)
        }
        // Also reached when the format has no sample MIME type.
        return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE, 0, 0, 0)
    }

    fun updateSelectionMode(value: TextFieldValue, position: Long, isStartHandle: Boolean, rule: SelectionAdjustment) {
        // Moves the dragged handle through the manager, then derives the handle state from the new
        // range: a collapsed range shows a cursor, otherwise selection handles.
        val sampled = TextFieldSelectionManager.updateSelection(target as TextFieldSelectionManager, value, position, isStartHandle, false, rule, false)
        val s = if (sampled.collapsed) HandleState.Cursor else HandleState.Selection
        (target as TextFieldSelectionManager).setHandleState(s)
    }

    fun writeByte(b: Int) {
        (target as OutputStream).write(b)
    }

    @Throws(IOException::class)
    override fun createAdapter(config: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        // The asynchronous adapter is used on SDK 31+, or on SDK 28–30 when the package manager
        // reports a particular system feature. Because of short-circuiting, the cast of `target`
        // to the playback service is evaluated only in that SDK 28–30 case.
        val sdk = Util.SDK_INT
        if (sdk >= 23 && (sdk >= 31 || sdk >= 28 &&
                    (target as NocturnePlaybackService).packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
        ) {
            // The track type taken from the sample MIME type configures the asynchronous factory
            // and is named in the log line.
            val trackType = MimeTypes.getTrackType((config.format as Format).sampleMimeType)
            Log.d(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ${Util.getTrackTypeString(trackType)}"
            )
            return AsynchronousMediaCodecAdapter.Factory(trackType).createAdapter(config)
        }
        // Below SDK 28, and on 28–30 without the feature, the synchronous adapter is used.
        return SynchronousMediaCodecAdapter.Factory().createAdapter(config)
    }

    fun writeBytes(buffer: ByteArray, offset: Int, length: Int) {
        (target as OutputStream).write(buffer, offset, length)
    }

    /**
     * Writes an ASN.1 DER length: one byte for 0–127, otherwise 0x80 OR'd with the byte count,
     * followed by that many big-endian bytes. Example: 300 fills temp[4]=0x2C and temp[3]=0x01,
     * giving total 2 and header 0x82, so it writes 82 01 2C.
     */
    fun writeVarInt(value: Int) {
        if (value < 128) {
            writeByte(value)
            return
        }

        // Room for up to four value bytes of an Int plus the header byte in front of them.
        val temp = ByteArray(5)
        var index = temp.size
        var remaining = value
        do {
            temp[--index] = remaining.toByte()
            remaining = remaining ushr 8
        } while (remaining != 0)

        val total = 5 - index
        val header = 0x80 or total
        temp[--index] = header.toByte()

        writeBytes(temp, index, temp.size - index)
    }

    /**
     * Each item encodes itself with this adapter as its sink, so its bytes reach the target stream
     * through `writeByte` and `writeBytes`.
     */
    fun encodeAll(items: Array<ASN1Encodable>) {
        for (item in items) {
            item.toASN1Primitive().encode(this, true)
        }
    }

    /**
     * Writes an optional tag byte, a DER length and the raw bytes. `encodedLength(data.size,
     * emit)` gives the same total byte count.
     */
    fun writeBytesWithTag(tag: Int, emit: Boolean, data: ByteArray) {
        writeTagIfSet(tag, emit)
        writeVarInt(data.size)
        writeBytes(data, 0, data.size)
    }

    /**
     * Uses the indefinite-length form: a 0x80 length byte, then the encoded contents, then two
     * zero end-of-contents octets closing the block.
     */
    fun writeHeaderBlock(emit: Boolean, blockTag: Int, payload: Array<ASN1Encodable>) {
        writeTagIfSet(blockTag, emit)
        writeByte(0x80)
        encodeAll(payload)
        writeByte(0)
        writeByte(0)
    }

    /**
     * Encodes a tag number rather than a length. Below 31 it fits in the low bits of one byte.
     * Otherwise the first byte is `tagType` OR 0x1F, followed by base-128 digits with 0x80 set on
     * all but the last. Example: 200 gives the first byte, then 0x81, then 0x48.
     */
    fun writeTagWithLength(tagType: Int, length: Int) {
        if (length < 0x1f) {
            // Short form
            writeByte(tagType or length)
            return
        }

        // Long form
        val temp = ByteArray(6)
        var index = temp.size - 1
        var remaining = length
        temp[index] = (remaining and 0x7f).toByte()
        // Digits are filled from the right, so the least significant digit ends up last and is the
        // only one without the continuation bit.
        while (remaining > 0x7f) {
            remaining = remaining ushr 7
            temp[--index] = ((0x80) or (remaining and 0x7f)).toByte()
        }
        temp[--index] = (tagType or 0x1f).toByte()
        writeBytes(temp, index, temp.size - index)
    }

    fun writeTagIfSet(tag: Int, include: Boolean) {
        if (include) writeByte(tag)
    }

    fun writeSingle(item: ASN1Primitive) {
        item.encode(this, true)
    }

    fun writeAllItems(items: Array<ASN1Primitive>) {
        for (item in items) {
            item.encode(this, true)
        }
    }

    /**
     * `target` must already hold the private key set by `init`. The result is written into
     * `shared` starting at `offset`, using 32 bytes for X25519 or 56 for X448, so `shared` needs
     * that much room.
     */
    override fun calculateAgreement(publicKey: CipherParameters?, shared: ByteArray, offset: Int) {
        when (kind) {
            27 -> {
                val priv = target as X25519PrivateKeyParameters
                val pub = publicKey as X25519PublicKeyParameters

                val point = ByteArray(32)
                // Copying keeps decoding off the public key's own encoding.
                System.arraycopy(pub.encoded, 0, point, 0, 32)

                // Little-endian scalar, clamped as X25519 requires
                val scalar = IntArray(8)
                // Packs four key bytes little-endian into each Int. Example: bytes 01 02 03 04
                // give 0x04030201.
                for (i in 0 until 8) {
                    val baseOffset = i * 4
                    val k = priv.encoded
                    val low = (k[baseOffset].toInt() and 0xFF) or
                            ((k[baseOffset + 1].toInt() and 0xFF) shl 8) or
                            ((k[baseOffset + 2].toInt() and 0xFF) shl 16)
                    scalar[i] = (k[baseOffset + 3].toInt() shl 24) or low
                }
                // Clears the low three bits. The next line clears bit 255 and sets bit 254, so the
                // ladder's top bit is always 1.
                scalar[0] = scalar[0] and 7.inv()
                scalar[7] = (scalar[7] and 0x7FFFFFFF) or 0x40000000

                val x1 = X25519Field.create()
                X25519Field.decode(point, 0, x1)

                val x2 = X25519Field.create()
                X25519Field.copy(x1, 0, x2, 0)

                val z2 = X25519Field.create()
                z2[0] = 1

                val x3 = X25519Field.create()
                x3[0] = 1

                val z3 = X25519Field.create()
                val t1 = X25519Field.create()
                val t2 = X25519Field.create()

                // Montgomery ladder over the scalar bits
                var bit = 254
                var swap = 1
                while (true) {
                    X25519Field.apm(x3, z3, t1, x3)
                    X25519Field.apm(x2, z2, z3, x2)
                    X25519Field.mul(t1, x2, t1)
                    X25519Field.mul(x3, z3, x3)
                    X25519Field.sqr(z3, z3)
                    X25519Field.sqr(x2, x2)
                    X25519Field.sub(z3, x2, t2)
                    X25519Field.mul(t2, 121666, z2)
                    X25519Field.add(z2, x2, z2)
                    X25519Field.mul(z2, t2, z2)
                    X25519Field.mul(x2, z3, x2)
                    X25519Field.apm(t1, x3, x3, z3)
                    X25519Field.sqr(x3, x3)
                    X25519Field.sqr(z3, z3)
                    X25519Field.mul(z3, x1, z3)

                    bit--
                    val kt = (scalar[bit ushr 5] ushr (bit and 0x1f)) and 1
                    // `swap` holds the previous bit, so the points are exchanged only when this
                    // bit differs from it.
                    val doSwap = swap xor kt
                    X25519Field.cswap(doSwap, x2, x3)
                    X25519Field.cswap(doSwap, z2, z3)
                    // The loop stops after bit 2 is consumed because clamping zeroed bits 0–2, so
                    // three plain doublings replace those steps.
                    if (bit < 3) {
                        // Remaining low bits are cleared: only doublings are left
                        for (j in 0 until 3) {
                            val sum = X25519Field.create()
                            val diff = X25519Field.create()
                            X25519Field.apm(x2, z2, sum, diff)
                            X25519Field.sqr(sum, sum)
                            X25519Field.sqr(diff, diff)
                            X25519Field.mul(sum, diff, x2)
                            X25519Field.sub(sum, diff, sum)
                            X25519Field.mul(sum, 121666, z2)
                            X25519Field.add(z2, diff, z2)
                            X25519Field.mul(z2, sum, z2)
                        }
                        // Converts from projective form by multiplying X by the inverse of Z.
                        X25519Field.inv(z2, z2)
                        X25519Field.mul(x2, z2, x2)
                        X25519Field.normalize(x2)
                        X25519Field.encode(x2, shared, offset)

                        // An all-zero shared secret, which a low-order public point produces, is
                        // rejected with an exception. The zero bytes have already been written
                        // into `shared` when it throws.
                        var notZero = 0
                        for (j in 0 until 32) {
                            notZero = notZero or shared[offset + j].toInt()
                        }
                        if (notZero == 0) {
                            throw IllegalStateException("X25519 agreement failed")
                        }
                        return
                    }
                    swap = kt
                }
            }
            28 -> {
                val priv = target as X448PrivateKeyParameters
                val pub = publicKey as X448PublicKeyParameters

                val point = ByteArray(56)
                System.arraycopy(pub.encoded, 0, point, 0, 56)

                // Little-endian scalar, clamped as X448 requires
                val scalar = IntArray(14)
                // The same little-endian packing, here filling 14 words for the 56-byte X448 key.
                for (i in 0 until 14) {
                    val baseOffset = i * 4
                    val k = priv.encoded
                    val low = k[baseOffset].toInt() and 0xFF
                    scalar[i] = ((k[baseOffset + 1].toInt() and 0xFF) shl 8) or low or
                            ((k[baseOffset + 2].toInt() and 0xFF) shl 16) or
                            (k[baseOffset + 3].toInt() shl 24)
                }
                // Clears the low two bits. The next line sets bit 447, the ladder's starting bit.
                scalar[0] = scalar[0] and 3.inv()
                scalar[13] = scalar[13] or 0x80000000.toInt()

                val x1 = IntArray(16)
                // Splits the 56-byte point into eight 7-byte chunks, each filling two of the 16
                // limbs.
                Field448.decode56(point, 0, x1, 0)
                Field448.decode56(point, 7, x1, 2)
                Field448.decode56(point, 14, x1, 4)
                Field448.decode56(point, 21, x1, 6)
                Field448.decode56(point, 28, x1, 8)
                Field448.decode56(point, 35, x1, 10)
                Field448.decode56(point, 42, x1, 12)
                Field448.decode56(point, 49, x1, 14)

                val x2 = IntArray(16)
                X448Field.copy(x1, 0, x2, 0)

                val z2 = IntArray(16)
                z2[0] = 1

                val x3 = IntArray(16)
                x3[0] = 1

                val z3 = IntArray(16)
                val t1 = IntArray(16)
                val t2 = IntArray(16)

                // Montgomery ladder over the scalar bits
                var bit = 447
                var swap = 1
                while (true) {
                    X448Field.add(x3, z3, t1)
                    X448Field.sub(x3, z3, x3)
                    X448Field.add(x2, z2, z3)
                    X448Field.sub(x2, z2, x2)
                    X448Field.mul(t1, x2, t1)
                    X448Field.mul(x3, z3, x3)
                    X448Field.sqr(z3, z3)
                    X448Field.sqr(x2, x2)
                    X448Field.sub(z3, x2, t2)
                    X448Field.mul(t2, 39082, z2)
                    X448Field.add(z2, x2, z2)
                    X448Field.mul(z2, t2, z2)
                    X448Field.mul(x2, z3, x2)
                    X448Field.sub(t1, x3, z3)
                    X448Field.add(t1, x3, x3)
                    X448Field.sqr(x3, x3)
                    X448Field.sqr(z3, z3)
                    X448Field.mul(z3, x1, z3)

                    bit--
                    val kt = (scalar[bit ushr 5] ushr (bit and 0x1f)) and 1
                    val doSwap = swap xor kt
                    X448Field.cswap(doSwap, x2, x3)
                    X448Field.cswap(doSwap, z2, z3)
                    // Bits 0 and 1 were cleared by clamping, so two doublings finish the ladder.
                    if (bit < 2) {
                        // Remaining low bits are cleared: only doublings are left
                        for (j in 0 until 2) {
                            val sum = IntArray(16)
                            val diff = IntArray(16)
                            X448Field.add(x2, z2, sum)
                            X448Field.sub(x2, z2, diff)
                            X448Field.sqr(sum, sum)
                            X448Field.sqr(diff, diff)
                            X448Field.mul(sum, diff, x2)
                            X448Field.sub(sum, diff, sum)
                            X448Field.mul(sum, 39082, z2)
                            X448Field.add(z2, diff, z2)
                            X448Field.mul(z2, sum, z2)
                        }
                        // Inverts Z and multiplies, then runs the two `Field448.reduce` passes
                        // before encoding.
                        X448Field.inv(z2, z2)
                        X448Field.mul(x2, z2, x2)
                        Field448.reduce(1, x2)
                        Field448.reduce(-1, x2)
                        X448Field.encode(x2, shared, offset)

                        var notZero = 0
                        for (j in 0 until 56) {
                            notZero = notZero or shared[offset + j].toInt()
                        }
                        if (notZero == 0) {
                            throw IllegalStateException("X448 agreement failed")
                        }
                        return
                    }
                    swap = kt
                }
            }
            else -> {
                publicKey as XDHUPublicParameters?
                throw NullPointerException()
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getMac(algorithm: String): Mac {
        // Like the other JCA factory methods, this requires `target` to be the provider chosen by
        // the default constructor branch.
        return Mac.getInstance(algorithm, target as BouncyCastleProvider)
    }

    override fun createSignature(algorithm: String): Signature {
        return Signature.getInstance(algorithm, target as BouncyCastleProvider)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getDigest(algorithm: String): MessageDigest {
        return MessageDigest.getInstance(algorithm, target as BouncyCastleProvider)
    }

    override fun onFirstFrameRendered() {
        val player = target as MediaCodecVideoRenderer
        // Without a display surface the method returns early, neither posting the event nor
        // marking the first frame reported.
        val surface = player.displaySurface ?: return
        val dispatcher = player.eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The timestamp is captured now, before posting. When the dispatcher has no handler
            // nothing is posted, but the first frame is still marked reported.
            handler.post(SurfaceUpdate(dispatcher, surface, elapsedRealtime))
        }
        player.reportedFirstFrame = true
    }

    /**
     * Adds value under key. The first value is stored bare. A second, different value (by
     * identity) turns the entry into a MutableScatterSet of both. The same instance again leaves the
     * entry unchanged.
     */
    fun addToMultiMap(key: Any?, value: Any?) {
        val store = target as MutableScatterMap<Any?, Any?>
        // Returns the slot index when the key exists and the inverted slot when it is absent. For
        // example, -6 means absent with slot 5.
        val found = store.findInsertIndex(key)
        val absent = found < 0

        val stored: Any? = if (absent) null else store.values[found]

        var merged = value
        // A key present with a null value is treated like a missing one: the new value simply
        // replaces it.
        if (stored != null) {
            if (stored is MutableScatterSet<*>) {
                val nested = stored as MutableScatterSet<Any?>
                // The set ignores a value equal to one it already holds.
                nested.add(value)
                merged = nested
            } else if (stored !== value) {
                val n = MutableScatterSet<Any?>()
                n.add(stored)
                n.add(value)
                merged = n
            } else {
                merged = stored
            }
        }

        if (absent) {
            val slot = found.inv()
            // Writes the key and value straight into the slot `findInsertIndex` reserved.
            store.keys[slot] = key
            store.values[slot] = merged
        } else {
            store.values[found] = merged
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getSecureRandom(): SecureRandom {
        // Requests the provider's "DEFAULT" SecureRandom, so the provider must offer that
        // algorithm name.
        val algorithm = "DEFAULT"
        val provider = target as BouncyCastleProvider
        return SecureRandom.getInstance(algorithm, provider)
    }

    override fun onFrameDropped() {
        val holder = target as MediaCodecVideoRenderer
        // Dropped frames are counted only while output goes to a surface.
        if (holder.displaySurface != null) {
            holder.updateDroppedBufferCounters(0, 1)
        }
    }

    fun build(): ConfigResult {
        val entries = (target as ConfigSource).entries()
        val extras = ConfigExtras()
        val result = ConfigResult()

        // The extras and result objects are created before this check. Empty entries throw, so a
        // result never carries an empty list.
        if (entries.isEmpty()) {
            throw IllegalArgumentException()
        }
        result.values = entries
        result.extras = extras
        return result
    }

    /**
     * Stores the private key as `target` for `calculateAgreement`, replacing whatever the
     * constructor put there. A null key passes the cast, and the later agreement cast then throws.
     */
    override fun init(params: CipherParameters?) {
        when (kind) {
            27 -> {
                target = params as X25519PrivateKeyParameters?
                CryptoServicesRegistrar.servicesConstraints.get() as CryptoServicesConstraints
                return
            }
            28 -> {
                target = params as X448PrivateKeyParameters?
                CryptoServicesRegistrar.servicesConstraints.get() as CryptoServicesConstraints
                return
            }
            else -> {
                params as XDHUPrivateParameters?
                throw NullPointerException()
            }
        }
    }

    override fun open(fileName: String): SQLiteConnection {
        val provider = target as SupportSQLiteOpenHelper
        // `fileName` is not used: every connection wraps the helper's single writable database.
        val handle = SupportSQLiteConnection(provider.writableDatabase)
        return handle
    }

    fun createDataOutput(): ASN1OutputStream {
        // Uses DER rules on the target stream. `createStreamWriter` uses DL rules on the same
        // stream.
        val writer = ASN1OutputStream.create(target as OutputStream, ASN1Encoding.DER)
        return writer
    }

    override fun getCertificateFactory(algorithm: String): CertificateFactory {
        return CertificateFactory.getInstance(algorithm, target as BouncyCastleProvider)
    }

    fun createStreamWriter(): ASN1OutputStream {
        val writer = ASN1OutputStream.create(target as OutputStream, ASN1Encoding.DL)
        return writer
    }

    /**
     * Returns Compose state that becomes true once emoji loading reports back through
     * LoadCallback, or a constant true if loading already succeeded.
     */
    fun acquireInstance(): State<Boolean> {
        val loader = EmojiCompat.get()
        val state: State<Boolean>

        // 1 is EmojiCompat's succeeded load state, so no callback is needed.
        if (loader.loadState == 1) {
            state = ImmutableBool(true)
        } else {
            val loaded = mutableStateOf(false, structuralEqualityPolicy())
            val callback = LoadCallback(loaded, this)

            (loader.lock as ReadWriteLock).writeLock().lock()
            try {
                if (loader.loadState != 1 && loader.loadState != 2) {
                    loader.callbacks.add(callback)
                } else {
                    val handler = loader.mainHandler
                    val loadState = loader.loadState
                    val list = Arrays.asList(callback)
                    handler.post(ListenerDispatcher(list, loadState, null))
                }
            } finally {
                (loader.lock as ReadWriteLock).writeLock().unlock()
            }

            state = loaded
        }
        return state
    }

    override fun getSql(): String {
        val meta = target as RoomSQLiteQuery
        return meta.sql
    }

    override fun getCipher(algorithm: String): Cipher {
        return Cipher.getInstance(algorithm, target as BouncyCastleProvider)
    }

    override fun getAlgorithmParameters(algorithm: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(algorithm, target as BouncyCastleProvider)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getSecretKeyFactory(algorithm: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(algorithm, target as BouncyCastleProvider)
    }

    override fun lookup(input: Any?): Any? {
        // The result is always wrapped, so a missing entry comes back as an empty Optional rather
        // than null.
        val key = input as Key?
        val table = target as KeyLookup
        val result = table.lookup(key)
        return Optional.ofNullable(result)
    }

    override fun bindTo(writer: SupportSQLiteProgram) {
        val meta = target as RoomSQLiteQuery
        // SQLite parameter indices start at 1, so entry 0 of the binding arrays is never read.
        for (index in 1 until meta.bindingTypes.size) {
            // Type codes other than 1–5 leave that index unbound. Types 3 and 4 require non-null
            // entries, because !! throws on null.
            when (meta.bindingTypes[index]) {
                1 -> {
                    writer.bindLong(index, meta.longBindings[index])
                }
                2 -> {
                    writer.bindDouble(index, meta.doubleBindings[index])
                }
                3 -> {
                    writer.bindString(index, meta.stringBindings[index]!!)
                }
                4 -> {
                    writer.bindBlob(index, meta.blobBindings[index]!!)
                }
                5 -> {
                    writer.bindNull(index)
                }
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(algorithm: String): KeyFactory {
        return KeyFactory.getInstance(algorithm, target as BouncyCastleProvider)
    }

    fun reset() {}

    /**
     * Peeks past consecutive ID3 tags at the start of the input and decodes only the first one.
     * Scanning stops at end of input or at the first header without the ID3 marker.
     */
    fun readMetadata(input: DefaultExtractorInput, output: Id3Decoder.FramePredicate?): Metadata? {
        var parsed: Metadata? = null
        var consumed = 0

        val parser = target as ParsableByteArray
        val probe = parser.data

        while (true) {
            try {
                // With end of input not allowed, a short read throws EOFException, which ends the
                // scan.
                input.peekFully(probe, 0, Id3Decoder.ID3_HEADER_LENGTH, false)
            } catch (e: EOFException) {
                break
            }

            parser.setPosition(0)
            val marker = parser.readUnsignedInt24()
            // "ID3"
            if (marker != Id3Decoder.ID3_TAG) break

            // Skips the two version bytes and the flags byte to reach the size field.
            parser.skipBytes(3)
            // The size uses 7 bits per byte. Example: a size of 1000 gives a total of 1010 bytes
            // including the 10-byte header.
            val size = parser.readSynchSafeInt()
            val total = size + Id3Decoder.ID3_HEADER_LENGTH

            if (parsed == null) {
                val buffer = ByteArray(total)
                System.arraycopy(probe, 0, buffer, 0, Id3Decoder.ID3_HEADER_LENGTH)
                input.peekFully(buffer, Id3Decoder.ID3_HEADER_LENGTH, size, false)
                parsed = Id3Decoder(output).decode(buffer, total)
            } else {
                // Tags after the first are not parsed, only skipped in the peek position.
                input.advancePeekPosition(size, false)
            }

            consumed += total
        }

        // Rewinds the peek position and advances it past every tag found, so the next peek starts
        // right after the last one.
        input.peekBufferPosition = 0
        input.advancePeekPosition(consumed, false)
        return parsed
    }

    companion object {
        @JvmField
        @Volatile
        var bcProvider: BouncyCastleProvider? = null

        @JvmStatic
        fun lengthSize(value: Int): Int {
            if (value < 128) return 1
            var size = 2
            var shifted = value ushr 8
            while (shifted != 0) {
                shifted = shifted ushr 8
                size++
            }
            return size
        }

        @JvmStatic
        fun encodedLength(payload: Int, hasExtra: Boolean): Int {
            var total = lengthSize(payload) + payload
            if (hasExtra) total++
            return total
        }

        @JvmStatic
        fun tagSize(value: Int): Int {
            if (value < 31) return 1
            var size = 2
            var shifted = value ushr 7
            while (shifted != 0) {
                shifted = shifted ushr 7
                size++
            }
            return size
        }
    }
}
