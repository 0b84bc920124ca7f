// Library-name replacement: o.E0_2 is Compose animation's TwoWayConverterImpl(convertToVector, convertFromVector),
// a private class; it hands on to the converter that TwoWayConverter(..) makes.
package o

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNCHECKED_CAST")
class E0_2(convertToVector: (Any?) -> Any?, convertFromVector: (Any?) -> Any?) : TwoWayConverter<Any?, AnimationVector> by
    TwoWayConverter(convertToVector as (Any?) -> AnimationVector, convertFromVector as (AnimationVector) -> Any?)
