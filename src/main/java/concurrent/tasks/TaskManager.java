/*
 * Lazily creates one shared instance that owns a pool executor, and also keeps a static reference
 * to the architecture components' IO executor. getInstance uses double-checked locking on the
 * class.
 */
package concurrent.tasks;

import app.sleep.compose.SleepUiUtils;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskManager
    extends SleepUiUtils 
{
    public final ThreadPoolExecutor taskExecutor;

    public static final Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public static volatile TaskManager sharedInstance;

    public TaskManager() {
        taskExecutor = new ThreadPoolExecutor();
    }

    public static TaskManager getInstance() {
        // Lock-free fast path. The volatile field makes a fully constructed instance visible to
        // other threads.
        if (sharedInstance != null) {
            return sharedInstance;
        }
        synchronized (TaskManager.class) {
            // Checks again under the class lock, so callers that race past the first check create
            // only one instance.
            if (sharedInstance == null) {
                sharedInstance = new TaskManager();
            }
        }
        return sharedInstance;
    }

    @Override public void apply(Object value) {}
    @Override public boolean accepts(Object item) { return false; }
    @Override public Object handle(Object item) { return null; }
    @Override public void onError(Throwable error) {}
}
