// Library-name replacement: bytes.ByteArrays holds BouncyCastle's Arrays helpers.
package bytes

import org.bouncycastle.util.Arrays

object ByteArrays {
    /** `Arrays.clone(data)`. */
    @JvmStatic
    fun copy(data: ByteArray?): ByteArray? = Arrays.clone(data)
}
