// Library-name replacement: curve.Field448 is BouncyCastle's X448Field (mulScalar = mul(x, int, z)); decode56 and
// reduce are private there and are reached by reflection.
package curve

import org.bouncycastle.math.ec.rfc7748.X448Field

object Field448 {
    @JvmStatic fun add(x: IntArray, y: IntArray, z: IntArray) = X448Field.add(x, y, z)
    @JvmStatic fun sub(x: IntArray, y: IntArray, z: IntArray) = X448Field.sub(x, y, z)
    @JvmStatic fun mul(x: IntArray, y: IntArray, z: IntArray) = X448Field.mul(x, y, z)
    @JvmStatic fun mulScalar(x: IntArray, y: Int, z: IntArray) = X448Field.mul(x, y, z)
    @JvmStatic fun sqr(x: IntArray, z: IntArray) = X448Field.sqr(x, z)
    @JvmStatic fun copy(x: IntArray, xOff: Int, z: IntArray, zOff: Int) = X448Field.copy(x, xOff, z, zOff)
    @JvmStatic fun cswap(swap: Int, a: IntArray, b: IntArray) = X448Field.cswap(swap, a, b)
    @JvmStatic fun inv(x: IntArray, z: IntArray) = X448Field.inv(x, z)
    @JvmStatic fun encode(x: IntArray, z: ByteArray, zOff: Int) = X448Field.encode(x, z, zOff)

    @JvmStatic fun decode56(bs: ByteArray, off: Int, z: IntArray, zOff: Int) {
        X448Field::class.java.getDeclaredMethod("decode56", ByteArray::class.java, Int::class.javaPrimitiveType, IntArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, bs, off, z, zOff)
    }

    @JvmStatic fun reduce(x: Int, z: IntArray) {
        X448Field::class.java.getDeclaredMethod("reduce", IntArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, z, x)
    }
}
