// Library-name replacement: units.SizeCodec holds Compose UI's IntSize(width, height) (pack) and IntSize.toSize()
// (toSize) on packed values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object SizeCodec {
    @JvmStatic
    fun pack(width: Int, height: Int): Long = IntSize(width, height).packedValue

    @JvmStatic
    fun toSize(intSize: Long): Long = IntSize(intSize).toSize().packedValue
}
