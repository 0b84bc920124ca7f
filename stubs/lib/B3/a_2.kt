// Library-name replacement: B3.a_2 is kotlin.coroutines.intrinsics' CoroutineSingletons (COROUTINE_SUSPENDED).
package B3

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
