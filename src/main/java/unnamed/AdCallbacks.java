/*
 * Passes an error to a present callback and skips a null callback.
 */
package unnamed;

public final class AdCallbacks {
    public static void fail(PresentCallback callback, AdError error) {
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
