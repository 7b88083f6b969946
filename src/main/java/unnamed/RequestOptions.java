/*
 * Single-method hook that writes settings into a RequestBuilder.
 */
package unnamed;

public interface RequestOptions {
    void apply(RequestBuilder builder);
}
