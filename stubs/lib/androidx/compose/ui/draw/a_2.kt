// Library-name replacement: androidx.compose.ui.draw.a_2.a is Compose UI's Modifier.drawBehind(block).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.drawBehind { block(this as DrawScope) }
}
