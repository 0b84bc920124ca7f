// Library-name replacement: compiled.Graphics holds Compose graphics' colours, offsets and vector builders on
// raw values, for Java, which can't call the real members (value-class parameters mangle their names):
// Black and Transparent are the Color constants, copy(alpha, color) is color.copy(alpha = alpha),
// colorSpace(color) its colorSpace, Color(value) the boxed Color and TransformOrigin(value) the boxed
// TransformOrigin (that constructor is internal); isSpecified is Offset.isSpecified of
// a packed offset. SolidColor and ImageVectorBuilder are SolidColor and ImageVector.Builder as material
// icons make them (24 dp, 24 x 24 viewport); the project makes every one itself, build() builds the
// vector and addPath(builder, pathData, fill) adds a path filled with the SolidColor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compiled

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.TransformOrigin as ComposeTransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor as ComposeSolidColor

object Graphics {
    @JvmField val Black: Long = ComposeColor.Black.value.toLong()

    @JvmField val Transparent: Long = ComposeColor.Transparent.value.toLong()

    /** `color.copy(alpha = alpha)`, as a raw value. */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** `Color.colorSpace` of a raw colour. */
    @JvmStatic
    fun colorSpace(color: Long): ColorSpace = ComposeColor(color.toULong()).colorSpace

    /** `Color(value)`: the raw value boxed as a Color. */
    @JvmStatic
    fun Color(value: Long): Any = ComposeColor(value.toULong())

    /** `TransformOrigin(value)`: the packed value boxed as a TransformOrigin. */
    @JvmStatic @JvmName("TransformOrigin")
    fun TransformOrigin(packedValue: Long): ComposeTransformOrigin? = ComposeTransformOrigin(packedValue)

    /** `Offset.isSpecified` of a packed offset. */
    @JvmStatic
    fun isSpecified(packedValue: Long): Boolean = Offset(packedValue).isSpecified

    /** `SolidColor(Color(color))`, as the icon builders hand it to [addPath]. */
    class SolidColor(@JvmField val color: Long)

    /** `ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)`. */
    class ImageVectorBuilder(name: String, autoMirror: Boolean) {
        internal val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

        fun build(): ImageVector = builder.build()
    }

    /** `builder.addPath(pathData = pathData, fill = SolidColor(fill))` */
    @JvmStatic
    fun addPath(builder: ImageVectorBuilder, pathData: List<PathNode>, fill: SolidColor) {
        // Only pathData and fill are set; fillAlpha, stroke, pathFillType and the other addPath
        // parameters keep ImageVector.Builder's defaults.
        builder.builder.addPath(pathData = pathData, fill = ComposeSolidColor(ComposeColor(fill.color.toULong())))
    }
}
