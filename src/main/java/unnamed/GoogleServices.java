/*
 * Holds a plugin host and a listener map. A reported failure posts a fixed error result, wrapped
 * in a CallbackTask, through the host of the shared Sdk instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Play Games is off: every call answers defaultError() as "pgs.onFail".
public final class GoogleServices {
    public final Object host;
    public final Object listeners = new ConcurrentHashMap<>();

    public GoogleServices(PluginHost host) {
        this.host = host;
    }

    public static AdError defaultError() {
        return AdError.of(3, "play games not available");
    }

    /**
     * Reads the host from Sdk.get(), not from this object, so a GoogleServices must already be
     * registered there.
     */
    public static void fail() {
        ((PluginHost) Sdk.get().googleServices.host).post("GoogleServices", "onFail",
                new CallbackTask(18, new ResourceHelper(14), defaultError()));
    }
}
