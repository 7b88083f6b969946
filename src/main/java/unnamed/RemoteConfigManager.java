/*
 * Holds fetched remote-config values in a concurrent map and starts fetches. fetch fails at once
 * when no plugin is set; otherwise it queues a kind-15 RemoteConfigFetchTask on the executor, and
 * the task's completion fills values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteConfigManager {
    /**
     * A ConcurrentHashMap lets the fetch completion write while getString reads on other threads.
     * It rejects null keys and values.
     */
    public final Map values = new ConcurrentHashMap();
    public Object plugin;
    // An AdManager to re-apply its ad config after a fetch (TaskRunnable 0), if one is set.
    public Object ads;
    public final AtomicBoolean autoFetchFired = new AtomicBoolean(false);
    public Executor executor = new TaskExecutor();

    public String getString(String key, String def) {
        Object value = values.get(key);
        // Values that are not strings come back through String.valueOf; e.g. getString("x", "off")
        // gives off when x was never fetched.
        return value != null ? String.valueOf(value) : def;
    }

    public void fetch(RemoteConfigRequest callback) {
        if (plugin == null) {
            callback.onFailure(new AdError(8, 3, "no remote config plugin", null));
            return;
        }
        RemoteConfigFetchTask task = new RemoteConfigFetchTask(this, 15);
        task.callback = callback;
        executor.execute(task);
    }
}
