// Library-name replacement: I6.e_2 holds BouncyCastle's Arrays helpers.
package I6

import org.bouncycastle.util.Arrays

object e_2 {
    /** `Arrays.clone(data)`. */
    @JvmStatic
    fun e(data: ByteArray?): ByteArray? = Arrays.clone(data)
}
