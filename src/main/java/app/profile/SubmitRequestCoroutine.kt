@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.profile

import I.P1_2
import I.b
import L.b0_2

class SubmitRequestCoroutine(
    val accountRepo: P1_2,
    val viewModel: AccountViewModel,
    val pendingTokenState: b0_2,
    val submittedPendingTokenState: b0_2,
    completion: A3.d_2?,
) : C3.j_2(2, completion), K3.e_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): A3.d_2 {
        return SubmitRequestCoroutine(accountRepo, viewModel, pendingTokenState, submittedPendingTokenState, completion as A3.d_2)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as V3.v_2, completion as A3.d_2) as SubmitRequestCoroutine).invokeSuspend(Result.success(w3.z_2.a))
    }

    /**
     * label 0 is the first run and 1 is the resume after P1_2.b; any other value throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = B3.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the message was shown
            w3.a_2.e(result)
            viewModel.clearError()
        } else {
            w3.a_2.e(result)
            // A null message, or one S3.k_2.l0 rejects, makes this a no-op.
            val msg = (pendingTokenState.value as ProfileUiState).redeemSuccessMessage
            if (msg != null && !S3.k_2.l0(msg)) {
                // The pending value is emptied before the suspend point, so it is already "" while
                // P1_2.b runs.
                submittedPendingTokenState.value = ""
                // label must be set before the call so a later resume lands in the state-1 branch.
                label = 1
                if (accountRepo.b(msg, this) === suspended) {
                    return suspended
                }
                // This is reached when P1_2.b completed without suspending; clearError runs on
                // both paths.
                viewModel.clearError()
            }
        }
        return w3.z_2.a
    }
}
