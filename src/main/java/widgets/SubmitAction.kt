package widgets

import androidx.compose.runtime.MutableState

/**
 * Hands the three field values to [submit] (kind 5: the change-password form's current, new and
 * confirmed password).
 */
class SubmitAction(
    val submit: (Any?, Any?, Any?) -> Any?,
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val third: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = submit(first.value, second.value, third.value)
}
