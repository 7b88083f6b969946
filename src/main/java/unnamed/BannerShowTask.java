/*
 * Shows the banner at the stored gravity in the activity UnityHelper holds when the task runs, not
 * when the task is built.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

// Gravity 1 top, 2 bottom.
public final class BannerShowTask implements Runnable {
    public final int gravity;

    public BannerShowTask(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void run() {
        Sdk.get().sessionManager.showBanner(gravity, UnityHelper.currentActivity);
    }
}
