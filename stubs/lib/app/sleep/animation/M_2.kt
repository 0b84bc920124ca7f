// Library-name replacement: app.sleep.animation.M_2 is Compose animation's internal Scale(scale, transformOrigin,
// animationSpec). As a type, M_2 is a stand-in: the copy SlideTransitionNode reads a scale's packed transform
// origin as its field b (a getter with a mangled name in the library); nothing makes one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sleep.animation

import androidx.compose.animation.Scale
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.TransformOrigin

fun M_2(scale: Float, transformOrigin: TransformOrigin, animationSpec: FiniteAnimationSpec<Float>): Scale =
    Scale(scale, transformOrigin, animationSpec)

class M_2 private constructor(@JvmField val b: Long)
