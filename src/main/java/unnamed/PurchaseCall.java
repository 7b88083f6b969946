/*
 * Runs one consume or acknowledge request for a purchase token and routes the billing answer to a
 * PayResultCallback.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

// Kind 0 consumes the purchase, kind 1 acknowledges it.
public final class PurchaseCall implements Runnable {
    public final BillingPlugin billing;
    public final String token;
    public final PayResultCallback callback;
    public final int kind;

    public PurchaseCall(BillingPlugin billing, String token, PayResultCallback callback, int kind) {
        this.billing = billing;
        this.token = token;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The consume callback's second argument is ignored; only the result decides the
            // outcome.
            billing.billingClient.consumeAsync(token, (result, t) -> answer(result));
        } else {
            billing.billingClient.acknowledgePurchase(token, this::answer);
        }
    }

    /**
     * Success hands the token itself to the callback, while failure goes through
     * PayManager.failWith and reaches the listener on the main thread.
     */
    private void answer(BillingResult result) {
        if (result.code == 0) {
            callback.onSuccess(token);
        } else {
            callback.onFailure(AdError.of(result.code, result.message));
        }
    }
}
