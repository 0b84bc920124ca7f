/*
 * Jumps the progress value straight to the target, with no animation, by calling snapTo.
 */
package app.sleep.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun ProgressAnimateEffect(progress: Animatable<Float, AnimationVector1D>, target: Float) {
    progress.snapTo(target)
}
