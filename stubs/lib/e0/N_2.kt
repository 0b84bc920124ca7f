// Library-name replacement: e0.N_2 is Compose graphics' GraphicsLayerScope (m = translationX, n = translationY).
package e0

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias N_2 = GraphicsLayerScope

fun N_2.m(value: Float) {
    translationX = value
}

fun N_2.n(value: Float) {
    translationY = value
}
