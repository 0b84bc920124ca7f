// Library-name replacement: K3.e_2 is Kotlin's Function2.
package K3

typealias e_2 = (Any?, Any?) -> Any?
