/*
 * Keeps an untyped resolver plus a mutable list of resolved states that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FontResolverHolder {
    public final Object resolver;
    public final List<Object> resolvedStates = new ArrayList<>();

    public FontResolverHolder(Object resolver) {
        this.resolver = resolver;
    }
}
