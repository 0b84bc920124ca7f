// Library-name replacement: V3.r_2 is kotlinx.coroutines' CoroutineDispatcher.
package V3

typealias r_2 = kotlinx.coroutines.CoroutineDispatcher
