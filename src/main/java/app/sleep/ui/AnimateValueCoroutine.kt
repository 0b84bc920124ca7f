/*
 * Animates a float Animatable to a target on a critically damped, low-stiffness spring, suspending
 * until it settles or is cancelled.
 */
package app.sleep.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun animateValue(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float,
) {
    animatable.animateTo(
        targetValue = target,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
    )
}
