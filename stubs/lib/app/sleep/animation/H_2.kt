// Library-name replacement: app.sleep.animation.H_2 is Compose animation's ExitTransitionImpl(data). The library
// keeps that class private to its file, so it is reached by reflection. As a type, H_2 is a stand-in: the copy
// SlideTransitionNode reads an exit transition's data as its field a; nothing makes one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.sleep.animation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.TransitionData

fun H_2(data: TransitionData): ExitTransition =
    Class.forName("androidx.compose.animation.ExitTransitionImpl").getDeclaredConstructor(TransitionData::class.java)
        .apply { isAccessible = true }.newInstance(data) as ExitTransition

class H_2 private constructor(@JvmField val a: S_2)
