// Library-name replacement: e0.V_2's box(value) is Compose graphics' TransformOrigin(value) for Java (that
// constructor is internal), which calls it as V_2Kt.box.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.ui.graphics.TransformOrigin

fun box(packedValue: Long): TransformOrigin? = TransformOrigin(packedValue)
