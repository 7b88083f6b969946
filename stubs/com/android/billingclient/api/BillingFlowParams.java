// Stand-in for Play Billing's BillingFlowParams: what a purchase flow buys and for which account.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public final String productId;
    public final String productType;
    public final String accountId;

    public BillingFlowParams(String productId, String productType, String accountId) {
        this.productId = productId;
        this.productType = productType;
        this.accountId = accountId;
    }
}
