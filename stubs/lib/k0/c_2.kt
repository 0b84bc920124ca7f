// Library-name replacement: k0.c_2 is Compose UI's ImageVector.Builder as material icons make it
// (24 dp, 24 x 24 viewport): c_2(name, autoMirror) makes one, b() builds the vector, and the static
// a(builder, nodes, fill) adds a path filled with fill.
package k0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object c_2 {
    operator fun invoke(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** `builder.addPath(pathData = nodes, fill = fill)` */
    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) {
        builder.addPath(pathData = nodes, fill = fill)
    }
}

fun ImageVector.Builder.b(): ImageVector = build()
