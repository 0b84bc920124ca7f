/*
 * Owns a fixed pool of four worker threads whose threads come from WorkerThreadFactory. Each
 * TaskManager creates one pool in its constructor.
 */
package concurrent.tasks;

import app.sleep.compose.SleepUiUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolExecutor 
    extends SleepUiUtils
{
    public final ExecutorService threadPool;
    public Object callback;

    public ThreadPoolExecutor() {
        // At most four tasks run at once. With a fixed pool from Executors, further tasks wait in
        // its queue.
        this.threadPool = Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    @Override public void apply(Object value) {}
    @Override public boolean accepts(Object item) { return false; }
    @Override public Object handle(Object item) { return null; }
    @Override public void onError(Throwable error) {}
}
