// Library-name replacement: curve.Field448 holds BouncyCastle X448Field's decode56 and reduce, which are private
// there and are reached by reflection.
package curve

import org.bouncycastle.math.ec.rfc7748.X448Field

object Field448 {
    @JvmStatic fun decode56(bs: ByteArray, off: Int, z: IntArray, zOff: Int) {
        X448Field::class.java.getDeclaredMethod("decode56", ByteArray::class.java, Int::class.javaPrimitiveType, IntArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, bs, off, z, zOff)
    }

    @JvmStatic fun reduce(x: Int, z: IntArray) {
        X448Field::class.java.getDeclaredMethod("reduce", IntArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, z, x)
    }
}
