// Library-name replacement: app.sleep.animation.G is Compose animation's EnterTransitionImpl(data). The library
// keeps that class private to its file, so it is reached by reflection. As a type, G is a stand-in: the copy
// SlideTransitionNode reads an enter transition's data as its field a; nothing makes one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.sleep.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.TransitionData

fun G(data: TransitionData): EnterTransition =
    Class.forName("androidx.compose.animation.EnterTransitionImpl").getDeclaredConstructor(TransitionData::class.java)
        .apply { isAccessible = true }.newInstance(data) as EnterTransition

class G private constructor(@JvmField val a: S_2)
