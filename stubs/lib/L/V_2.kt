// Library-name replacement: L.V_2 is the declared type of Composer.Empty (Any).
package L

typealias V_2 = Any
