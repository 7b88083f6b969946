// Stand-in for AppLovin's network.b: a deferred call that only counts itself.
package com.applovin.impl.sdk.network;

public class b {
    public int calls;

    public static void d(b target) {
        target.calls++;
    }
}
