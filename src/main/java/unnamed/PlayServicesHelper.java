/*
 * Keeps a Context; the static error helper wraps a message and cause into an AdError with the
 * fixed codes 0 and 4.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesHelper {
    public final Context context;

    public PlayServicesHelper(Context context) {
        this.context = context;
    }

    public static AdError error(String message, Throwable cause) {
        return new AdError(0, 4, message, cause);
    }
}
