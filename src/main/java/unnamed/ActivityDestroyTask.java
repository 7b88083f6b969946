/*
 * A lifecycle action that delivers onDestroy to a listener, passing the activity it was built
 * with.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyTask implements LifecycleAction {
    public final Activity activity;

    public ActivityDestroyTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(ActivityLifecycleListener l) {
        l.onDestroy(activity);
    }
}
