// Library-name replacement: async.DispatcherHolder stands for kotlinx.coroutines.Dispatchers.
package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
