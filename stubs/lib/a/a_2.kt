// Library-name replacement: a.a_2 holds Compose helpers; each member hands on to the real one.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.geometry.CornerRadius

object a_2 {
    /** `CornerRadius(x, y)` as its packed value. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = CornerRadius(x, y).packedValue

    /** The cached Rounded.History icon. */
    @JvmField
    var e: ImageVector? = null

    /** `rememberSaveable(*inputs, init = init)` run with the given composer (the null is the defaulted saver). */
    @JvmStatic
    fun j0(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        val body: @Composable () -> Any? = { @Suppress("UNCHECKED_CAST") rememberSaveable(*inputs, init = init as () -> Any) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any?)(composer, 0)
    }
    /** Rounded.ContentPaste (the paste button of the card-code field). */
    @JvmStatic
    fun M(): ImageVector = Icons.Rounded.ContentPaste
    /** Rounded.CheckCircle */
    @JvmStatic
    fun O(): ImageVector = Icons.Rounded.CheckCircle
}
