/*
 * Handles the answer to one product-type query within a lookup over several types. Successful
 * answers add to the shared merged list and run the shared countdown, and the fired flag lets only
 * the first failure among the handlers sharing it reach the callback.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    public final BillingPlugin billing;
    public final String productType;
    public final AtomicBoolean fired;
    public final PayResultCallback callback;
    public final List merged;
    public final CountdownTask countdown;

    public ProductDetailsHandler(BillingPlugin billing, String productType, AtomicBoolean fired,
            PayResultCallback callback, List merged, CountdownTask countdown) {
        this.billing = billing;
        this.productType = productType;
        this.fired = fired;
        this.callback = callback;
        this.merged = merged;
        this.countdown = countdown;
    }

    // The first failed query fails the whole call; later answers are dropped.
    @Override
    public void onProductDetailsResponse(BillingResult result, List<com.android.billingclient.api.ProductDetails> details) {
        if (result.code != 0) {
            AdLog.error("GooglePay", "queryProducts " + productType + " code=" + result.code, null);
            if (fired.compareAndSet(false, true)) {
                callback.onFailure(AdError.of(result.code, result.message));
            }
            // Returning here skips countdown.run, so a failed type never counts down.
            return;
        }
        // Locks on the list itself, because handlers for other product types may append to it from
        // their own callbacks.
        synchronized (merged) {
            for (com.android.billingclient.api.ProductDetails d : details) {
                // The type is looked up by product id in billing.productKinds, and offers are left
                // null.
                merged.add(new ProductDetails(d.productId, billing.productKinds.get(d.productId), d.title, d.description,
                        d.priceMicros, d.currencyCode, d.formattedPrice, null));
            }
        }
        countdown.run();
    }
}
