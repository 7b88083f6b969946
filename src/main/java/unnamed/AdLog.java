/*
 * Static pass-throughs to android.util.Log by level, keeping tag, message and throwable unchanged;
 * the private constructor blocks instances.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
