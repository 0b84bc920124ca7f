// Library-name replacement: app.sleep.animation.S_2 is Compose animation's internal TransitionData in its
// default-arguments form (fade, slide, changeSize, scale, hold, effects); bits 4 and 5 of defaults leave hold
// and effects at the library default. As a type, S_2 is a stand-in: the copy SlideTransitionNode reads the
// scale of the data as its field c; nothing makes one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sleep.animation

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.TransitionEffect
import androidx.compose.animation.TransitionEffectKey

fun S_2(
    fade: Fade?, slide: Slide?, changeSize: ChangeSize?, scale: Scale?, hold: Boolean,
    effects: Map<TransitionEffectKey<*>, TransitionEffect>?, defaults: Int,
): TransitionData = TransitionData(
    fade = fade, slide = slide, changeSize = changeSize, scale = scale,
    hold = if (defaults and 16 != 0) false else hold,
    effectsMap = if (defaults and 32 != 0 || effects == null) emptyMap() else effects,
)

class S_2 private constructor(@JvmField val c: M_2?)
