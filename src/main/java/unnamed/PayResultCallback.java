/*
 * Adapts a result to a PurchaseListener: success is delivered directly on the calling thread,
 * while failure goes through PayManager.failWith and is posted to the main thread.
 */
package unnamed;

public final class PayResultCallback {
    public final PayManager payManager;
    public final PurchaseListener listener;

    public PayResultCallback(PayManager payManager, PurchaseListener listener) {
        this.payManager = payManager;
        this.listener = listener;
    }

    public void onSuccess(Object result) {
        listener.onSuccess(result);
    }

    public void onFailure(AdError error) {
        payManager.failWith(listener, error);
    }
}
