// Library-name replacement: concurrent.tasks.WorkerThreadFactory is the thread factory of arch core's
// DefaultTaskExecutor (threads "arch_disk_io_N"), an anonymous class that the library keeps package-private;
// it is made by reflection and handed on to.
package concurrent.tasks

import androidx.arch.core.executor.DefaultTaskExecutor
import java.util.concurrent.ThreadFactory

class WorkerThreadFactory : ThreadFactory by (
    Class.forName("androidx.arch.core.executor.DefaultTaskExecutor\$1").getDeclaredConstructor(DefaultTaskExecutor::class.java)
        .apply { isAccessible = true }.newInstance(null) as ThreadFactory
)
