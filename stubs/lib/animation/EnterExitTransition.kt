// Library-name replacement: animation.EnterExitTransition holds private and internal pieces of Compose animation's
// EnterExitTransition.kt: EnterTransitionImpl(data) and ExitTransitionImpl(data) (classes private to their file,
// constructed by reflection), InvalidSize (a packed IntSize), the convertToVector and convertFromVector lambdas of
// TransformOriginVectorConverter (private, read by reflection), and the spec lambdas of the transform origin
// animation in createGraphicsLayerBlock and of the offset animation in EnterExitTransitionModifierNode.measure
// (private singletons, also read by reflection).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package animation

import androidx.compose.animation.core.TwoWayConverter

object EnterExitTransition {
    @JvmStatic
    fun EnterTransitionImpl(data: androidx.compose.animation.TransitionData): androidx.compose.animation.EnterTransition =
        Class.forName("androidx.compose.animation.EnterTransitionImpl")
            .getDeclaredConstructor(androidx.compose.animation.TransitionData::class.java)
            .apply { isAccessible = true }.newInstance(data) as androidx.compose.animation.EnterTransition

    @JvmStatic
    fun ExitTransitionImpl(data: androidx.compose.animation.TransitionData): androidx.compose.animation.ExitTransition =
        Class.forName("androidx.compose.animation.ExitTransitionImpl")
            .getDeclaredConstructor(androidx.compose.animation.TransitionData::class.java)
            .apply { isAccessible = true }.newInstance(data) as androidx.compose.animation.ExitTransition

    /**
     * Gives the packed Long, where the library's InvalidSize is an IntSize.
     */
    @JvmField
    val InvalidSize: Long = androidx.compose.animation.InvalidSize.packedValue

    private val transformOriginVectorConverter = Class.forName("androidx.compose.animation.EnterExitTransitionKt")
        .getDeclaredField("TransformOriginVectorConverter").apply { isAccessible = true }.get(null) as TwoWayConverter<*, *>

    @JvmField
    val transformOriginToVector: Function1<*, *> = transformOriginVectorConverter.convertToVector

    @JvmField
    val transformOriginFromVector: Function1<*, *> = transformOriginVectorConverter.convertFromVector

    @JvmField
    val transformOriginSpec: Function1<*, *> = lambda("EnterExitTransitionKt\$createGraphicsLayerBlock\$1\$1\$transformOrigin\$1")

    @JvmField
    val offsetDeltaSpec: Function1<*, *> = lambda("EnterExitTransitionModifierNode\$measure\$offsetDelta\$1")

    private fun lambda(name: String) = Class.forName("androidx.compose.animation.$name")
        .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as Function1<*, *>
}
