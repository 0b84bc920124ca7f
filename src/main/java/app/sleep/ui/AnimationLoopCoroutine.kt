/*
 * Runs a fade and a seconds clock together. It launches the fade toward 1 when visible or 0 when
 * hidden, then adds the real time elapsed between frames to state on each frame. While visible it
 * runs until the scope ends; once hidden it stops as soon as the fade job is done and the value is
 * nearly zero.
 */
package app.sleep.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun animationLoop(
    scope: CoroutineScope,
    visible: Boolean,
    state: MutableFloatState,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    val job = scope.launch {
        animateValue(
            animatable = animatable,
            target = if (!visible) 0f else 1f,
        )
    }
    var lastFrameNanos = 0L
    // Keeps ticking while shown, while the fade runs, or until the level has faded out.
    while (scope.isActive && (visible || job.isActive || animatable.value > 0.001f)) {
        withFrameNanos { frameNanos ->
            if (lastFrameNanos != 0L) {
                // Converts nanoseconds to seconds: a 16,666,667 ns frame gap adds about 0.0167.
                state.floatValue += (frameNanos - lastFrameNanos) / 1_000_000_000f
            }
            lastFrameNanos = frameNanos
        }
    }
}
