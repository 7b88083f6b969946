package unnamed;

import java.util.Map;

// Passes each plugin's conversion answer to the resolver, then to the listener.
public final class AttributionCallbackAdapter {
    public final AttributionResolver resolver;
    public final int kind;

    public AttributionCallbackAdapter(AttributionResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    public void onConversion(String plugin, Map info, AdError error, ConversionListener listener) {
        if (info != null) {
            resolver.resolve(info);
        }
        listener.onConversion(plugin, info, error);
    }
}
