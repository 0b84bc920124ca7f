// Library-name replacement: C3.j_2 is Kotlin's SuspendLambda (compiled suspend lambdas extend it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package C3

typealias j_2 = kotlin.coroutines.jvm.internal.SuspendLambda
