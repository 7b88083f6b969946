/*
 * Supplies the current activity as its context, and posts work to the main looper wrapped in a
 * TaskRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class PluginHost implements ActivityProvider {
    /**
     * Holds only a weak reference, so getActivity and getContext return null until another
     * activity is stored, and again after the activity is collected.
     */
    public final Object activityRef = new AtomicReference<>(new WeakReference<Activity>(null));
    private final Handler main = new Handler(Looper.getMainLooper());

    public Activity getActivity() {
        return ((AtomicReference<WeakReference<Activity>>) activityRef).get().get();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void post(String area, String op, Runnable r) {
        main.post(new TaskRunnable(7, op, area, r));
    }
}
