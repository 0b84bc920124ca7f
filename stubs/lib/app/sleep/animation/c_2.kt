// Library-name replacement: app.sleep.animation.c_2 holds Compose animation's lambdas, which the
// minifier kept as instances of one class: Y and Z are the convertToVector and convertFromVector of
// TransformOriginVectorConverter (private to its file, so read by reflection). A1 and B1 are
// the spec lambdas of the transform origin animation in createGraphicsLayerBlock and of the offset animation in
// EnterExitTransitionModifierNode.measure (private singletons, also read by reflection).
package app.sleep.animation

import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNCHECKED_CAST")
class c_2 private constructor(function: Function1<*, *>) : (Any?) -> Any? by function as (Any?) -> Any? {
    companion object {
        private val transformOrigin = Class.forName("androidx.compose.animation.EnterExitTransitionKt")
            .getDeclaredField("TransformOriginVectorConverter").apply { isAccessible = true }.get(null) as TwoWayConverter<*, *>

        @JvmField val Y = c_2(transformOrigin.convertToVector)

        @JvmField val Z = c_2(transformOrigin.convertFromVector)

        @JvmField val A1 = c_2(lambda("EnterExitTransitionKt\$createGraphicsLayerBlock\$1\$1\$transformOrigin\$1"))

        @JvmField val B1 = c_2(lambda("EnterExitTransitionModifierNode\$measure\$offsetDelta\$1"))

        private fun lambda(name: String) = Class.forName("androidx.compose.animation.$name")
            .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as Function1<*, *>
    }
}
