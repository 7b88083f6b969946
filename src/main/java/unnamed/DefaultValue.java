/*
 * Stateless singleton object, reached through instance.
 */
package unnamed;

public final class DefaultValue {
    public static final DefaultValue instance = new DefaultValue();
}
