// Library-name replacement: L.f0_2 is the Compose runtime's MutableIntState (k = set).
package L

import androidx.compose.runtime.MutableIntState

typealias f0_2 = MutableIntState

fun f0_2.k(value: Int) {
    intValue = value
}

fun f0_2.j(): Int = intValue
