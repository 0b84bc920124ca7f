// Library-name replacement: L.e0_2 is the Compose runtime's MutableFloatState (j = get, k = set).
package L

import androidx.compose.runtime.MutableFloatState

typealias e0_2 = MutableFloatState

fun e0_2.j(): Float = floatValue

fun e0_2.k(value: Float) {
    floatValue = value
}
