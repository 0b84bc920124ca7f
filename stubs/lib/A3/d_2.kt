// Library-name replacement: A3.d_2 is Kotlin's Continuation.
package A3

typealias d_2 = kotlin.coroutines.Continuation<Any?>
