/*
 * A mutable holder with one open slot for any object.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
