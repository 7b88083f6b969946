/*
 * Posts each task to the handler given at construction, so the task runs on that handler's looper.
 */
package unnamed;

import android.os.Handler;

public final class AdDispatcher {
    private final Handler handler;

    public AdDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Runnable task) {
        handler.post(task);
    }
}
