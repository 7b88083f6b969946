/*
 * Three product kinds; PurchaseListener sends them as String.valueOf of the type.
 */
package unnamed;

public enum ProductType {
    CONSUMABLE, NON_CONSUMABLE, SUBSCRIPTION
}
