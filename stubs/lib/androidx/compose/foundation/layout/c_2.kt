// Library-name replacement: androidx.compose.foundation.layout.c_2 holds the size modifiers
// (sizes in dp, given as plain numbers).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** `fillMaxWidth(fraction)` */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `height(height)` */
    @JvmStatic
    fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    /** `size(size)` */
    @JvmStatic
    fun j(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** `Modifier.width(width)` */
    @JvmStatic
    fun m(width: Number): Modifier = Modifier.width(width.toFloat().dp)

    /** `widthIn(max = max)` */
    @JvmStatic
    fun n(modifier: Modifier, max: Number): Modifier = modifier.widthIn(max = max.toFloat().dp)

    /** `Modifier.fillMaxSize()`, typed as the library's element */
    @JvmField val c: FillElement = Modifier.fillMaxSize() as FillElement
}
