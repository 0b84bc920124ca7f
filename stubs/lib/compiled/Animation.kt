// Library-name replacement: compiled.Animation holds Compose animation's composables in their compiled form, run
// with the given composer: animateValueAsState(targetValue, typeConverter, animationSpec, visibilityThreshold,
// label, finishedListener) (the one caller passes every argument but visibilityThreshold, whose default is null)
// and animateColorAsState(targetValue, animationSpec, label) on a packed colour.
package compiled

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object Animation {
    /**
     * changed and defaults are ignored: the body runs with 0, and visibilityThreshold is passed
     * exactly as given.
     */
    @JvmStatic
    fun <T, V : AnimationVector> animateValueAsState(
        targetValue: T, typeConverter: TwoWayConverter<T, V>, animationSpec: AnimationSpec<T>, visibilityThreshold: T?,
        label: String, finishedListener: ((T) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ): State<T> {
        var state: State<T>? = null
        val body: @Composable () -> Unit = {
            state = androidx.compose.animation.core.animateValueAsState(
                targetValue, typeConverter, animationSpec, visibilityThreshold, label, finishedListener,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }

    /**
     * changed and defaults are ignored, and finishedListener is never set.
     */
    @JvmStatic
    fun animateColorAsState(
        targetValue: Long, animationSpec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, defaults: Int,
    ): State<Color> {
        var state: State<Color>? = null
        val body: @Composable () -> Unit = {
            state = androidx.compose.animation.animateColorAsState(Color(targetValue.toULong()), animationSpec, label)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
