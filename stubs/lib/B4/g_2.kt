// Library-name replacement: B4.g_2 is Okio's Buffer (q0 = writeByte, u0 = writeUtf8, M = readByteArray,
// d = size).
package B4

typealias g_2 = okio.Buffer

fun g_2.q0(b: Int): g_2 = writeByte(b)

fun g_2.u0(string: String): g_2 = writeUtf8(string)

fun g_2.M(byteCount: Long): ByteArray = readByteArray(byteCount)

val g_2.d: Long get() = size
