// Library-name replacement: canvas.DrawState is Compose graphics' DrawContext (getSize = size, packed) and
// DrawState.drawImage is DrawScope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter,
// filterQuality) in its default-arguments form (the one caller leaves dstOffset, style and blendMode at their
// defaults).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package canvas

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class DrawState(private val context: DrawContext) {
    fun getSize(): Long = context.size.packedValue

    companion object {
        /**
         * defaults is ignored: every passed value is used, and dstOffset, style and blendMode
         * always keep the library defaults.
         */
        @JvmStatic
        fun drawImage(
            scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float,
            colorFilter: ColorFilter?, filterQuality: Int, defaults: Int,
        ) = scope.drawImage(
            image, IntOffset(srcOffset), IntSize(srcSize), dstSize = IntSize(dstSize), alpha = alpha,
            colorFilter = colorFilter, filterQuality = FilterQuality(filterQuality),
        )
    }
}
