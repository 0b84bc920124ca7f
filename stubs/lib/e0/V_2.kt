// Library-name replacement: e0.V_2 is Compose graphics' TransformOrigin (V_2.b = TransformOrigin.Center,
// stubs/lib/app/render/b.kt).
package e0

import androidx.compose.ui.graphics.TransformOrigin

typealias V_2 = TransformOrigin
