// Stand-in for Play Billing's BillingClient: serves the app's catalogue (title, price) and answers unpaid (no purchases;
// every purchase flow is cancelled).
package com.android.billingclient.api;

import android.app.Activity;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Play Billing, which answers asynchronously after a round trip to Play, every listener
 * here is called synchronously on the calling thread before the method returns.
 */
public class BillingClient {
    // Test code may set this to answer as paid.
    public static boolean paid;
    public final List<Purchase> owned = new ArrayList<>();
    // The app's products as listed on Play, by id: title, priceMicros, currency.
    public final Map<String, JSONObject> catalogue = new HashMap<>();
    public PurchasesUpdatedListener listener;
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    /**
     * Connection always succeeds at once with code 0 (OK).
     */
    public void startConnection(BillingClientStateListener l) {
        ready = true;
        l.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            JSONObject listing = catalogue.get(p.productId);
            if (listing != null) {
                long micros = listing.optLong("priceMicros");
                NumberFormat price = NumberFormat.getCurrencyInstance();
                price.setCurrency(Currency.getInstance(listing.optString("currency")));
                list.add(new ProductDetails(p.productId, p.productType, listing.optString("title"), "", micros,
                        listing.optString("currency"), price.format(micros / 1e6)));
            }
        }
        l.onProductDetailsResponse(new BillingResult(0, ""), list);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) {
            if (p.productType.equals(productType)) {
                list.add(p);
            }
        }
        l.onQueryPurchasesResponse(new BillingResult(0, ""), list);
    }

    /**
     * Code 1 is USER_CANCELED; either outcome reaches the listener before this method returns,
     * while Play delivers it later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paid) {
            listener.onPurchasesUpdated(new BillingResult(1, "user canceled"), null);
        } else {
            Purchase p = new Purchase(params.productId, "token-" + params.productId);
            p.productType = params.productType;
            owned.add(p);
            List<Purchase> list = new ArrayList<>();
            list.add(p);
            listener.onPurchasesUpdated(new BillingResult(0, ""), list);
        }
        return new BillingResult(0, "");
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener l) {
        l.onConsumeResponse(find(purchaseToken, true), purchaseToken);
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(find(purchaseToken, false));
    }

    private BillingResult find(String token, boolean remove) {
        for (Purchase p : owned) {
            if (p.purchaseToken.equals(token)) {
                p.acknowledged = true;
                if (remove) {
                    owned.remove(p);
                }
                return new BillingResult(0, "");
            }
        }
        return new BillingResult(8, "item not owned");
    }
}
