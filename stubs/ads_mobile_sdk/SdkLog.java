// Stand-in for the ads SDK's logger: writes to logcat.
package ads_mobile_sdk;

import android.util.Log;

public class SdkLog {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
