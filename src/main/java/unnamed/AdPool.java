/*
 * Pairs a Context with JSON settings; the constructor is package-private, and obtain returns a new
 * instance on every call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AdPool {
    public final Context context;
    public final JSONObject settings;

    AdPool(Context context, JSONObject settings) {
        this.context = context;
        this.settings = settings;
    }

    public static AdPool obtain(Context context, JSONObject settings) {
        return new AdPool(context, settings);
    }
}
