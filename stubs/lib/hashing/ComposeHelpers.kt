// Stand-in for a minifier outline: hashing.ComposeHelpers.mixHash(hash, factor, value) is one step of a
// generated hashCode, (hash + value.hashCode()) * factor, which the minifier moved out of BitmapPainter.hashCode;
// no library has it.
package hashing

object ComposeHelpers {
    @JvmStatic
    fun mixHash(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
