/*
 * Base class for attribution sources. Each source has a connected flag and must answer
 * requestAttributionInfo through the given AttributionCallback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AttributionProvider {
    public final AtomicBoolean connected = new AtomicBoolean();

    public abstract void requestAttributionInfo(AttributionCallback callback);
}
