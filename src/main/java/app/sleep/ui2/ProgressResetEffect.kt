/*
 * Animates the progress back to zero using the Animatable's default spring.
 */
package app.sleep.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun ProgressResetEffect(progress: Animatable<Float, AnimationVector1D>) {
    progress.animateTo(0f)
}
