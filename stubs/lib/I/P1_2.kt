// Library-name replacement: I.P1_2 is material3's SnackbarHostState.
package I

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias P1_2 = SnackbarHostState

/** `showSnackbar(message)` in its compiled form: suspends on the given continuation or returns the result. */
fun P1_2.b(message: String, continuation: Continuation<Any?>): Any? =
    suspend { showSnackbar(message) }.startCoroutineUninterceptedOrReturn(continuation)
