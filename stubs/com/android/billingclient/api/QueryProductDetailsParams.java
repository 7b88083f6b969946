// Stand-in for Play Billing's QueryProductDetailsParams: the product ids and types to look up.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public List<Product> products;

    public static QueryProductDetailsParams newBuilder() {
        return new QueryProductDetailsParams();
    }

    public QueryProductDetailsParams setProductList(List<Product> list) {
        products = list;
        return this;
    }

    /**
     * build() checks nothing here; Play Billing's builder throws IllegalArgumentException on an
     * empty product list.
     */
    public QueryProductDetailsParams build() {
        return this;
    }

    public static final class Product {
        public String productId;
        public String productType;

        public static Product newBuilder() {
            return new Product();
        }

        public Product setProductId(String id) {
            productId = id;
            return this;
        }

        public Product setProductType(String type) {
            productType = type;
            return this;
        }

        public Product build() {
            return this;
        }
    }
}
