// Library-name replacement: K3.f_2 is kotlin's Function3.
package K3

typealias f_2 = Function3<Any?, Any?, Any?, Any?>
