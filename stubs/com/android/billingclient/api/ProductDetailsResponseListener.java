// Stand-in for Play Billing's ProductDetailsResponseListener: receives the product details answer.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, java.util.List<ProductDetails> details);
}
