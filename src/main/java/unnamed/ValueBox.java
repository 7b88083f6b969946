/*
 * A mutable holder with two open slots, value and extra.
 */
package unnamed;

public final class ValueBox {
    public Object value;
    public Object extra;
}
