// Library-name replacement: d0.f_2 holds Compose geometry's Size getters on its packed value.
package d0

import androidx.compose.ui.geometry.Size

object f_2 {
    /** `Size.width` */
    @JvmStatic
    fun d(size: Long): Float = Size(size).width

    /** `Size.height` */
    @JvmStatic
    fun b(size: Long): Float = Size(size).height

    /** `Size.minDimension` */
    @JvmStatic
    fun c(size: Long): Float = Size(size).minDimension
}
