// Library-name replacement: graphics.painter.Painter is Compose graphics' Painter with members that a Java
// subclass can write: setAlpha, setColorFilter and getIntrinsicSize (a packed Size) take the place of applyAlpha,
// applyColorFilter (both applied, so true) and intrinsicSize, whose JVM names Java cannot spell.
package graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter

abstract class Painter : androidx.compose.ui.graphics.painter.Painter() {
    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(filter: ColorFilter?)

    abstract fun getIntrinsicSize(): Long

    override val intrinsicSize: Size get() = Size(getIntrinsicSize())

    /**
     * Always true, unlike the base default of false, so alpha is left entirely to setAlpha.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        setAlpha(alpha)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        setColorFilter(colorFilter)
        return true
    }
}
