// Library-name replacement: r1.b_2 stands for media3's Assertions (h = checkState, c = checkArgument).
package r1

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi

@UnstableApi
object b_2 {
    @JvmStatic fun h(expression: Boolean) = Assertions.checkState(expression)

    @JvmStatic fun c(expression: Boolean) = Assertions.checkArgument(expression)
}
