/*
 * Writes messages to logcat under the tag Rule at a priority the caller chooses, and holds a
 * global enabled flag.
 */
package unnamed;

import android.util.Log;

public final class RuleDebug {
    public static boolean enabled;

    public static void log(int priority, String message) {
        Log.println(priority, "Rule", message);
    }
}
