// Library-name replacement: k0.c_2 is Compose UI's ImageVector.Builder as material icons make it
// (24 dp, 24 x 24 viewport). The project makes every one itself: c_2(name, autoMirror) makes one,
// b() builds the vector, and the static a(builder, nodes, fill) adds a path filled with fill.
package k0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class c_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** `builder.addPath(pathData = nodes, fill = SolidColor(fill))` */
        @JvmStatic
        fun a(builder: c_2, nodes: List<PathNode>, fill: e0.T_2) {
            builder.builder.addPath(pathData = nodes, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}
