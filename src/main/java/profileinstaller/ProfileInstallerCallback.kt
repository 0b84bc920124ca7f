/*
 * As a profile-install diagnostics callback, the class turns result codes into their constant
 * names and logs them, unless kind is 16. As an ExoMediaDrm implementation, it accepts no session:
 * openSession throws MediaDrmException, and the key and provisioning calls throw
 * IllegalStateException. The companion object holds separate static helpers. They check media
 * items for local configurations, binary-search a newline-separated byte list of dot-joined
 * labels, and share one cached FloatArray. They also filter and length-prefix-encode OkHttp
 * protocol names, create navigation back stack entries with random ids, and detect a Dalvik VM.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profileinstaller

import com.google.common.collect.ImmutableList
import com.google.common.collect.UnmodifiableListIterator
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import android.content.Context
import android.media.MediaDrmException
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext
import androidx.profileinstaller.ProfileInstaller

import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.UUID

import kotlin.collections.collectionSizeOrDefault

import okhttp3.Protocol
import okhttp3.internal.publicsuffix.PublicSuffixDatabase

import okio.Buffer

import media3.ExoMediaDrmStandIn

/**
 * kind selects behaviour: with kind 16, onResultReceived and onDiagnosticReceived log nothing; every
 * other value logs result codes and the compressed-profile diagnostic under the "ProfileInstaller" tag.
 */
class ProfileInstallerCallback(@JvmField val kind: Int) :
    ProfileInstaller.DiagnosticsCallback,
    ExoMediaDrmStandIn {

    companion object {

        // Fails with UnsupportedOperationException if any item has no localConfiguration.
        @JvmStatic
        fun toFutureResult(items: ImmutableList<*>): ListenableFuture<*> {
            val iterator: UnmodifiableListIterator<*> = items.listIterator(0)
            while (iterator.hasNext()) {
                if ((iterator.next() as MediaItem).localConfiguration == null) {
                    // Returns a failed future at the first item whose localConfiguration is null; the
                    // items after it are not checked.
                    return Futures.immediateFailedFuture<Any>(
                        UnsupportedOperationException()
                    )
                }
            }
            // Reached only when every item has a non-null localConfiguration.
            return Futures.immediateFuture(items)
        }

        // Binary search over newline-separated entries for the labels starting at labelIndex, joined by '.'.
        @JvmStatic
        fun binarySearchDomain(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            val companion = PublicSuffixDatabase.Companion
            // length is the exclusive upper bound, so any match lies within [low, length). low
            // always sits at the start of an entry.
            var length = bytes.size
            var low = 0
            while (low < length) {
                // The probe lands anywhere in the range. It then walks back to the preceding
                // newline, or to -1 at the start of the buffer, to find the start of the enclosing
                // entry.
                var mid = (low + length) / 2
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                // Scanning for the end starts at start + 1. This assumes every entry is non-empty
                // and that the last one is followed by a newline.
                var offset = 1
                while (true) {
                    if (bytes[start + offset] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val end = start + offset
                val lineLength = end - start
                // The labels from labelIndex onward are compared as if joined with '.'. For
                // example, ["co", "uk"] is compared against the entry as co.uk.
                var expectDot = 0
                var matched = 0
                var byteIndex = 0
                var currentLabel = labelIndex
                var compareResult = 0
                while (true) {
                    // After a label runs out, one '.' is compared before the next label starts.
                    val labelByte: Int = if (expectDot != 0) {
                        expectDot = 0
                        46
                    } else {
                        // Bytes are compared as unsigned values, so the ordering matches a
                        // byte-wise sort of the entries.
                        labels[currentLabel][byteIndex].toInt() and 0xFF
                    }
                    val lineByte: Int = bytes[start + matched].toInt() and 0xFF
                    compareResult = labelByte - lineByte
                    if (compareResult != 0) {
                        break
                    }
                    matched++
                    byteIndex++
                    if (matched == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != byteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = 1
                    // byteIndex is set to -1 because the dot comparison below still increments it,
                    // so the next label is read from index 0.
                    byteIndex = -1
                }
                // A negative difference means the query sorts before this entry. The code falls
                // through to length = mid and searches the lower half.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // When the common prefix matched, the lengths decide the result.
                    // labelRemaining counts the unread bytes of all remaining labels, but not the
                    // dots between them.
                    val lineRemaining = lineLength - matched
                    var labelRemaining = labels[currentLabel].size - byteIndex
                    val labelCount = labels.size
                    for (k in (currentLabel + 1) until labelCount) {
                        labelRemaining += labels[k].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        // Equal remaining lengths mean an exact match. For example, with
                        // "com\norg\n" and labels ["org"], the probe finds the entry at 4 to 7 and
                        // returns "org".
                        if (labelRemaining <= lineRemaining) {
                            val charset = StandardCharsets.UTF_8
                            return String(bytes, start, lineLength, charset)
                        }
                        // A longer query means the entry is a proper prefix of it, so the query
                        // sorts after the entry and the search moves to the next entry.
                        low = end + 1
                        continue
                    }
                }
                // Setting length to mid, which is the newline before the probed entry or -1, drops
                // the probed entry and everything after it.
                length = mid
            }
            // The loop ends with no match when the range is empty, and null is returned.
            return null
        }

        @JvmStatic
        fun getFloatBuffer(): FloatArray {
            // Created on first call with 91 slots and cached in animation.OurPercentCache, so every caller shares
            // and writes into the same array.
            val value: FloatArray? = animation.OurPercentCache
            if (value == null) {
                val array = FloatArray(91)
                animation.OurPercentCache = array
                return array
            }
            return value
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<*>): ArrayList<Any?> {
            // HTTP_1_0 is dropped. Any element that is not a Protocol fails with ClassCastException.
            val filtered = ArrayList<Any?>()
            for (value in protocols) {
                if ((value as Protocol) != Protocol.HTTP_1_0) {
                    filtered.add(value)
                }
            }
            // The capacity is the filtered size, because the filtered list is a Collection. The 10
            // is only used for non-collections.
            val names: ArrayList<Any?> = ArrayList(filtered.collectionSizeOrDefault(10))
            for (protocol in filtered) {
                names.add((protocol as Protocol).toString())
            }
            return names
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray {
            val buffer = Buffer()
            val iterator = toProtocolNames(protocols).iterator()
            while (iterator.hasNext()) {
                val s = (iterator.next() as String)
                // Each name is written as one length byte followed by its UTF-8 bytes. For
                // example, h2 becomes 0x02 followed by 'h' and '2'. The length is the char count,
                // which equals the byte count for ASCII names.
                buffer.writeByte(s.length)
                buffer.writeUtf8(s)
            }
            // Reading buffer.size bytes drains the whole buffer into a new array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createSession(
            context: Context?,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            q: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call generates a fresh random UUID, so two entries created for the same
            // destination never share an id.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(
                NavContext(context),
                destination,
                bundle,
                hostLifecycleState,
                q,
                id,
                null
            )
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // If the property is absent, getProperty returns null and the comparison yields false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    private fun skipDiagnostic() {}

    private fun skipResult(code: Int, data: Serializable?) {}

    override fun release() {}

    /**
     * Kind 16 ignores every result. Any other kind logs each code under the same tag.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        when (kind) {
            16 -> {}
            else -> {
                // The nested checks map each known code to its constant's name. A code that
                // matches none of them is logged at debug level with an empty message.
                val str = if (code != ProfileInstaller.RESULT_INSTALL_SUCCESS) {
                    if (code != ProfileInstaller.RESULT_ALREADY_INSTALLED) {
                        if (code != ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION) {
                            if (code != ProfileInstaller.RESULT_NOT_WRITABLE) {
                                if (code != ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED) {
                                    if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND) {
                                        if (code != ProfileInstaller.RESULT_IO_EXCEPTION) {
                                            if (code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
                                                if (code != ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS) {
                                                    if (code != ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS) ""
                                                    else "RESULT_DELETE_SKIP_FILE_SUCCESS"
                                                } else "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                                            } else "RESULT_PARSE_EXCEPTION"
                                        } else "RESULT_IO_EXCEPTION"
                                    } else "RESULT_BASELINE_PROFILE_NOT_FOUND"
                                } else "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                            } else "RESULT_NOT_WRITABLE"
                        } else "RESULT_UNSUPPORTED_ART_VERSION"
                    } else "RESULT_ALREADY_INSTALLED"
                } else "RESULT_INSTALL_SUCCESS"
                // Codes 6, 7 and 8 are logged as errors with data as the throwable. Data that is
                // not a Throwable fails the cast.
                if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
                    Log.e("ProfileInstaller", str, data as Throwable?)
                } else {
                    // Every code other than those three, including unknown ones, is logged at
                    // debug level without a throwable, and data is ignored.
                    Log.d("ProfileInstaller", str)
                }
            }
        }
    }

    /**
     * Every operation that needs session or key data throws IllegalStateException. Only release,
     * closeSession and setOnEventListener accept calls, and they do nothing.
     */
    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun closeSession(sessionId: ByteArray?) {}

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun getProvisionRequest(): ExoMediaDrm.ProvisionRequest {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getKeyRequest(scope: ByteArray, schemeDatas: List<*>, keyType: Int, optionalParameters: HashMap<*, *>): ExoMediaDrm.KeyRequest {
        throw IllegalStateException()
    }

    /**
     * The value 1 is returned whatever state the instance is in, and no session is needed.
     */
    override fun getCryptoType(): Int {
        return 1
    }

    /**
     * The code and data are not examined. Every diagnostic is logged with the same fixed message
     * unless kind is 16.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        when (kind) {
            16 -> {}
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override fun createCryptoConfig(sessionId: ByteArray): CryptoConfig {
        throw IllegalStateException()
    }

    override fun setOnEventListener(listener: ExoMediaDrm.OnEventListener?) {}

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // This is the only method that throws MediaDrmException, which is declared through @Throws
        // so that Java callers must handle it, rather than IllegalStateException.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }
}
