// Library-name replacement: o.d_2 is Compose animation's Animatable (d() = value).
package o

import androidx.compose.animation.core.Animatable

typealias d_2 = Animatable<*, *>

fun d_2.d(): Any? = value
