/*
 * BillingPlugin subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultPayPlugin extends BillingPlugin {
}
