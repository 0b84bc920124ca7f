// Library-name replacement: executors.IndexedExecutor(kind) is arch core's ArchTaskExecutor executors, kept as
// private lambdas: kind 0 the main-thread executor, 1 the IO executor; it hands on to the public getters.
package executors

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

class IndexedExecutor(kind: Int) :
    Executor by if (kind == 0) ArchTaskExecutor.getMainThreadExecutor() else ArchTaskExecutor.getIOThreadExecutor()
