// Stand-in for the ads SDK's app-ops listener.
package ads_mobile_sdk;

import android.app.AppOpsManager;

public class ap3 implements AppOpsManager.OnOpActiveChangedListener {
    public ap3(bp3 watcher) {
    }

    @Override
    public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
    }
}
