// Library-name replacement: K3.a_2 is Kotlin's Function0.
package K3

typealias a_2 = () -> Any?
