// Library-name replacement: B.G(kind, captured) is the minifier's class of merged Compose lambdas; kind 19, the
// one called, is Color's convertFromVector for the captured color space.
package B

import androidx.compose.animation.VectorConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

@Suppress("UNCHECKED_CAST")
class G(kind: Int, captured: Any?) :
    (Any?) -> Any? by Color.VectorConverter(captured as ColorSpace).convertFromVector as (Any?) -> Any?
