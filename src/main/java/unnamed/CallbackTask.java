/*
 * Delivers a failure to one of two callback types as a Runnable, so the call can be posted to an
 * executor.
 */
package unnamed;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final String name;
    public final AdError error;

    public CallbackTask(int kind, FailureCallback callback, AdError error) {
        this.kind = kind;
        this.callback = callback;
        this.name = null;
        this.error = error;
    }

    public CallbackTask(AssetPackCallback callback, String name, AdError error) {
        this.kind = 15;
        this.callback = callback;
        this.name = name;
        this.error = error;
    }

    @Override
    public void run() {
        // Kind 18 calls FailureCallback.onFailure with the error. Any other kind, such as the 15
        // the asset-pack constructor sets, calls AssetPackCallback.onFailure with the name.
        if (kind == 18) {
            ((FailureCallback) callback).onFailure(error);
        } else {
            ((AssetPackCallback) callback).onFailure(name, error);
        }
    }
}
