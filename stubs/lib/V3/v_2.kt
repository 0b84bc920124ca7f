// Library-name replacement: V3.v_2 is kotlinx.coroutines' CoroutineScope.
package V3

typealias v_2 = kotlinx.coroutines.CoroutineScope
