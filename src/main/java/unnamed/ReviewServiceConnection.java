/*
 * Lazily starts one shared HandlerThread and hands out a Handler on its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class ReviewServiceConnection {
    private static Handler handler;

    /**
     * Synchronized so that concurrent first calls start only one thread; later calls reuse it.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
