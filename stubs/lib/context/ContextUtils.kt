// Library-name replacement: context.ContextUtils.plus stands for CoroutineContext.plus.
package context

import kotlin.coroutines.CoroutineContext

object ContextUtils {
    @JvmStatic fun plus(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left + right
}
