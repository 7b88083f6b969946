/*
 * The same shape as AdPool, a Context and JSON settings, with obtain building a fresh object on
 * each call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AdProvider {
    public final Context context;
    public final JSONObject settings;

    AdProvider(Context context, JSONObject settings) {
        this.context = context;
        this.settings = settings;
    }

    public static AdProvider obtain(Context context, JSONObject settings) {
        return new AdProvider(context, settings);
    }
}
