// Library-name replacement: e0.V_2 is Compose graphics' TransformOrigin (V_2.b = TransformOrigin.Center,
// stubs/lib/app/render/b.kt); box(value) is TransformOrigin(value) for Java (that constructor is internal), which
// calls it as V_2Kt.box.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.ui.graphics.TransformOrigin

typealias V_2 = TransformOrigin

fun box(packedValue: Long): TransformOrigin? = TransformOrigin(packedValue)
