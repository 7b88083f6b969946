// Stand-in for Play Billing's ProductDetails: one product's store listing.
package com.android.billingclient.api;

/**
 * Play Billing keeps the price inside offer details; this stub flattens it onto the product.
 */
public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    public final long priceMicros;
    public final String currencyCode;
    public final String formattedPrice;

    public ProductDetails(String productId, String productType, String title, String description, long priceMicros,
            String currencyCode, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice;
    }
}
