package profileinstaller

import N2.G
import N2.d0_2

import B4.M
import B4.d
import B4.q0
import B4.u0

import R2.u_2
import R2.z_2

import android.content.Context
import android.media.MediaDrmException
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.o_2

import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.UUID

import n4.c
import n4.x_2

import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import okhttp3.internal.publicsuffix.e

import app.ui.transform.E
import app.ui.transform.b

import t2.w_2

import v2.k_2
import v2.q_2

import x3.n_2

import z1.r_2
import z1.s_2

/**
 * kind selects behaviour: with kind 16, b and m log nothing; every other value logs result codes
 * and the compressed-profile diagnostic under the "ProfileInstaller" tag.
 */
class ProfileInstallerCallback(@JvmField val kind: Int) :
    w_2,
    x2.c_2,
    s_2,
    A3.h {

    companion object {

        // Fails with UnsupportedOperationException if any item has no value in field b.
        @JvmStatic
        fun toFutureResult(items: com.google.common.collect.ImmutableList<*>): z_2 {
            val iterator: G = items.listIterator(0)
            while (iterator.hasNext()) {
                if ((iterator.next() as E).b == null) {
                    // Returns a failed future at the first item whose b is null; the items after
                    // it are not checked.
                    return u_2<Any>().apply {
                        m(UnsupportedOperationException())
                    }
                }
            }
            // Reached only when every item has a non-null b.
            return v4.d_2.J(items)
        }

        // Binary search over newline-separated entries for the labels starting at labelIndex, joined by '.'.
        @JvmStatic
        fun binarySearchDomain(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            val databaseBytes = PublicSuffixDatabase.e
            var length = bytes.size
            var low = 0
            while (low < length) {
                // Step back from the midpoint to the previous '\n' so the probe starts at the
                // beginning of a line; mid of -1 means the first line.
                var mid = (low + length) / 2
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                // Scanning for the end of the line needs every entry, including the last, to end
                // with '\n'; otherwise the index runs past the buffer.
                var offset = 1
                while (true) {
                    if (bytes[start + offset] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val end = start + offset
                val lineLength = end - start
                var expectDot = 0
                var matched = 0
                var byteIndex = 0
                var currentLabel = labelIndex
                var compareResult = 0
                while (true) {
                    // After a label is used up, the next byte compared is '.' (46), so labels
                    // ["co","uk"] are matched against a line as "co.uk".
                    val labelByte: Int = if (expectDot != 0) {
                        expectDot = 0
                        46
                    } else {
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
                    // Set to -1 so that the increment after the '.' comparison points at byte 0 of
                    // the next label.
                    byteIndex = -1
                }
                // A negative result means the target sorts before this line, so the search
                // continues below mid. A positive result means it sorts after, so the search
                // resumes past this line's '\n'.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // All compared bytes are equal, so length decides. Leftover label bytes put
                    // the target after the line. Leftover line bytes put it before. Equal counts
                    // mean an exact match, returned as the line decoded as UTF-8.
                    val lineRemaining = lineLength - matched
                    var labelRemaining = labels[currentLabel].size - byteIndex
                    val labelCount = labels.size
                    for (k in (currentLabel + 1) until labelCount) {
                        labelRemaining += labels[k].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            val charset = StandardCharsets.UTF_8
                            return String(bytes, start, lineLength, charset)
                        }
                        low = end + 1
                        continue
                    }
                }
                // length is the exclusive upper bound of the remaining search range.
                length = mid
            }
            return null
        }

        @JvmStatic
        fun getFloatBuffer(): FloatArray {
            // Created on first call with 91 slots and cached in o.u_2.s, so every caller shares
            // and writes into the same array.
            val value: FloatArray? = o.u_2.s
            if (value == null) {
                val array = FloatArray(91)
                o.u_2.s = array
                return array
            }
            return value
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<*>): ArrayList<Any?> {
            // HTTP_1_0 is dropped. Any element that is not an x_2 fails with ClassCastException.
            val filtered = ArrayList<Any?>()
            for (value in protocols) {
                if ((value as x_2) != x_2.HTTP_1_0) {
                    filtered.add(value)
                }
            }
            val names: ArrayList<Any?> = ArrayList(n_2.S(filtered, 10))
            for (protocol in filtered) {
                names.add((protocol as x_2).c)
            }
            return names
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray {
            val buffer = B4.g_2()
            val iterator = toProtocolNames(protocols).iterator()
            // Each name is written as its length followed by its characters. The length is the
            // char count, which equals the byte count only for ASCII names.
            while (iterator.hasNext()) {
                val s = (iterator.next() as String)
                buffer.q0(s.length)
                buffer.u0(s)
            }
            return buffer.M(buffer.d)
        }

        @JvmStatic
        fun createSession(
            context: Context?,
            destination: v2.x_2,
            bundle: Bundle?,
            hostLifecycleState: o_2,
            q: q_2?
        ): k_2 {
            // A fresh random UUID on each call, so two sessions for the same destination never
            // share an id.
            val id = UUID.randomUUID().toString()
            return k_2(
                context,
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
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    private fun skipDiagnostic() {}

    private fun skipResult(code: Int, data: Serializable?) {}

    override fun a() {}

    override fun b(i: Int, serializable: Serializable?) {
        when (kind) {
            16 -> {}
            else -> {
                // Maps result codes to names. Code 9, and any code not listed, logs an empty
                // message.
                val str = if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 5) {
                                    if (i != 6) {
                                        if (i != 7) {
                                            if (i != 8) {
                                                if (i != 10) {
                                                    if (i != 11) ""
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
                // Codes 6, 7 and 8 are logged as errors with serializable as the throwable. A
                // Serializable that is not a Throwable fails the cast.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, serializable as Throwable?)
                } else {
                    Log.d("ProfileInstaller", str)
                }
            }
        }
    }

    /**
     * Every operation that needs session or key data throws IllegalStateException. Only a, g and p
     * accept calls, and they do nothing.
     */
    override fun c(bs: ByteArray, bs1: ByteArray) {
        throw IllegalStateException()
    }

    override fun f(bs: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun g(bs: ByteArray?) {}

    override fun h(bs: ByteArray, bs1: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun i(): r_2 {
        throw IllegalStateException()
    }

    override fun j(bs: ByteArray) {
        throw IllegalStateException()
    }

    override fun k(bs: ByteArray, list: List<*>, i: Int, map: HashMap<*, *>): z1.q_2 {
        throw IllegalStateException()
    }

    override fun l(): Int {
        return 1
    }

    override fun m() {
        when (kind) {
            16 -> {}
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override fun o(bs: ByteArray): v1.a_2 {
        throw IllegalStateException()
    }

    override fun p(listener: z1.c_2?) {}

    override fun q(s: String, bs: ByteArray): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun r(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }
}
