// Stand-in for Play Billing's Purchase: one owned product and its token.
package com.android.billingclient.api;

public final class Purchase {
    public final String productId;
    public final String purchaseToken;
    public String productType = "inapp";
    public boolean acknowledged;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
