/*
 * Wraps either a confirm dialog or a text-input dialog as a two-argument function that a dialog
 * host calls with its Composer. The public constructors pick the variant through withInput, and
 * invoke casts the stored body and action back to the types that variant needs before composing.
 */
package library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import app.library.ConfirmDialogContent
import app.library.TitledInputContent

/**
 * Dialog body of the library screen, run as the dialog's compiled (Composer, changed) content: the
 * confirm card ([ConfirmDialogContent]) or, built with the text state, the input card
 * ([TitledInputContent]).
 */
class DialogCardContent private constructor(
    val shape: Shape,
    val title: String?,
    val body: Any?,
    val onDismiss: (() -> Any?)?,
    val onAction: Any?,
    val actionText: String?,
    val withInput: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Confirm variant: body is the message string and onAction takes no argument.
     */
    constructor(
        shape: Shape, title: String?, message: String?, onDismiss: (() -> Any?)?, onConfirm: (() -> Any?)?,
        confirmText: String?,
    ) : this(shape, title, message, onDismiss, onConfirm, confirmText, false)

    /**
     * Input variant: body is the text state and onAction receives the submitted value.
     */
    constructor(
        shape: Shape, title: String?, text: MutableState<Any?>, onDismiss: (() -> Any?)?, onSubmit: ((Any?) -> Any?)?,
        actionText: String?,
    ) : this(shape, title, text, onDismiss, onSubmit, actionText, true)

    /**
     * These casts hold only because each constructor pairs body and onAction with the matching
     * withInput flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A missing title, message or action text renders as an empty string; a null onDismiss or
        // action leaves that button doing nothing.
        val content: @Composable () -> Unit = {
            if (withInput) {
                val onSubmit = onAction as ((Any?) -> Any?)?
                TitledInputContent(
                    shape, title ?: "", body as MutableState<String>, { onDismiss?.invoke() },
                    { onSubmit?.invoke(it) }, actionText ?: "",
                )
            } else {
                val onConfirm = onAction as (() -> Any?)?
                ConfirmDialogContent(
                    shape, title ?: "", body as String? ?: "", { onDismiss?.invoke() }, { onConfirm?.invoke() },
                    actionText ?: "",
                )
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
