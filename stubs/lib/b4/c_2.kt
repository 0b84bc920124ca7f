// Library-name replacement: b4.c_2 is kotlinx.coroutines' CoroutineScope.
package b4

typealias c_2 = kotlinx.coroutines.CoroutineScope
