// Library-name replacement: K3.g_2 is Kotlin's Function4.
package K3

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
