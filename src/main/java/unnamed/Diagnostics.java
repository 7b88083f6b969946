/*
 * Holds a kind code used to name a dispatch target, plus static helpers that each write an error
 * to the Android log under a fixed tag.
 */
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public final int kind;

    public Diagnostics(int kind) {
        this.kind = kind;
    }

    // Kind 16 names the attribution plugin a dispatch goes to.
    public String nameOf(Object plugin) {
        // Any other kind falls back to the plugin's string form, which is "null" for a null
        // plugin.
        return kind == 16 ? "tenjin" : String.valueOf(plugin);
    }

    public static void logError(String message) {
        Log.e("SDK", message);
    }

    public static void reportError(String message) {
        Log.e("Compose", message);
    }

    public static void invalidArgument(String message) {
        Log.e("Media", message);
    }
}
