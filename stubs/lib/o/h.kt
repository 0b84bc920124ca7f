// Library-name replacement: o.h.b is Compose animation's animateValueAsState(targetValue, typeConverter,
// animationSpec, visibilityThreshold, label, finishedListener) in its compiled form, run with the given composer
// (the one caller passes every argument but visibilityThreshold, whose default is null).
package o

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object h {
    @JvmStatic
    fun <T, V : AnimationVector> b(
        targetValue: T, typeConverter: TwoWayConverter<T, V>, animationSpec: AnimationSpec<T>, visibilityThreshold: T?,
        label: String, finishedListener: ((T) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ): State<T> {
        var state: State<T>? = null
        val body: @Composable () -> Unit = {
            state = animateValueAsState(targetValue, typeConverter, animationSpec, visibilityThreshold, label, finishedListener)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
