// Library-name replacement: Q3.e_2 is Kotlin's KFunction.
package Q3

import kotlin.reflect.KFunction

typealias e_2 = KFunction<*>
