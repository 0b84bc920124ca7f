// Library-name replacement: units.SizeCodec.toSize is Compose UI's IntSize.toSize() on packed values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object SizeCodec {
    @JvmStatic
    fun toSize(intSize: Long): Long = IntSize(intSize).toSize().packedValue
}
