/*
 * Checks whether the progress has reached the threshold. If it has, it calls onReached. If not, it
 * springs the progress back to zero without overshoot.
 */
package app.sleep.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun ProgressThresholdEffect(
    progress: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onReached: () -> Unit,
) {
    // Because the test is >=, landing exactly on the threshold counts as reached, and the progress
    // is then left where it is.
    if (progress.value >= threshold) {
        onReached()
    } else {
        progress.animateTo(0f, spring(dampingRatio = 1f, stiffness = 400f))
    }
}
