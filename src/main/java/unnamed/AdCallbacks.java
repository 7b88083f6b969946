package unnamed;

public final class AdCallbacks {
    public static void fail(PresentCallback callback, AdError2 error) {
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
