// Library-name replacement: kotlin.ResultKt (a_2.e = throwOnFailure).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w3

import kotlin.throwOnFailure

object a_2 {
    @JvmStatic fun e(result: Any?) = result.throwOnFailure()

    @JvmName("eResult") fun e(result: Result<Any?>) = result.throwOnFailure()
}
