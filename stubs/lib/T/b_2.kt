// Library-name replacement: T.b_2 is the Compose runtime's ComposableLambda as compiled code makes it:
// T.b_2(key, block, tracked) = composableLambdaInstance(key, tracked, block); e is its
// invoke(p1, composer, changed).
package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias b_2 = ComposableLambda

fun b_2(key: Int, block: Any, tracked: Boolean): b_2 = composableLambdaInstance(key, tracked, block)

fun b_2.e(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
