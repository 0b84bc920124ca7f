// Library-name replacement: scope.DispatcherRegistry stands for kotlinx.coroutines.Dispatchers.
package scope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherRegistry {
    @JvmField val main: MainCoroutineDispatcher = Dispatchers.Main
}
