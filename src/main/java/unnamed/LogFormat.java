/*
 * Concatenates three parts and logs them at debug level under the Ads tag.
 */
package unnamed;

import android.util.Log;

public final class LogFormat {
    public static void debugParts(String a, String b, String c, Throwable t) {
        Log.d("Ads", a + b + c, t);
    }
}
