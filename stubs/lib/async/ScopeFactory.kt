// Library-name replacement: async.ScopeFactory stands for the kotlinx.coroutines Job and
// CoroutineScope factory functions.
package async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object ScopeFactory {
    @JvmStatic fun newJob(): Job = SupervisorJob()

    @JvmStatic fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
