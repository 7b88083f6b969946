/*
 * Hands the builder to the options, which change it in place.
 */
package unnamed;

public final class RequestConfigurator {
    public static void configure(RequestBuilder builder, RequestOptions options) {
        options.apply(builder);
    }
}
