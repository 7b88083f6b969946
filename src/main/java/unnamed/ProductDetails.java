/*
 * Immutable product listing that ProductDetailsHandler copies from billing results and
 * PurchaseListener serializes, sending every field except offers.
 */
package unnamed;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final ProductType type;
    public final String title;
    public final String description;
    public final long priceMicros;
    public final String currencyCode;
    public final String formattedPrice;
    /**
     * ProductDetailsHandler passes null here, so readers must allow for a null offers list.
     */
    public final List offers;

    public ProductDetails(String productId, ProductType type, String title, String description, long priceMicros,
            String currencyCode, String formattedPrice, List offers) {
        this.productId = productId;
        this.type = type;
        this.title = title;
        this.description = description;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice;
        this.offers = offers;
    }
}
