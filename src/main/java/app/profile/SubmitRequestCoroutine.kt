@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.profile

import compiled.Material3
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class SubmitRequestCoroutine(
    val snackbarHostState: SnackbarHostState,
    val viewModel: AccountViewModel,
    val uiState: MutableState<Any?>,
    val cardKeyState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return SubmitRequestCoroutine(snackbarHostState, viewModel, uiState, cardKeyState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<Any?>) as SubmitRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * label 0 is the first run and 1 is the resume after showSnackbar; any other value throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the message was shown
            result.throwOnFailure()
            viewModel.clearError()
        } else {
            result.throwOnFailure()
            // A null or blank message makes this a no-op.
            val msg = (uiState.value as ProfileUiState).redeemSuccessMessage
            if (msg != null && !msg.isBlank()) {
                // The card key is emptied before the suspend point, so it is already "" while
                // showSnackbar runs.
                cardKeyState.value = ""
                // label must be set before the call so a later resume lands in the state-1 branch.
                label = 1
                if (Material3.showSnackbar(snackbarHostState, msg, this) === suspended) {
                    return suspended
                }
                // This is reached when showSnackbar completed without suspending; clearError runs on
                // both paths.
                viewModel.clearError()
            }
        }
        return Unit
    }
}
