// Stand-in for AppLovin's sdk.b: a deferred call that only counts itself.
package com.applovin.impl.sdk;

public class b {
    public int calls;

    public static void a(b target) {
        target.calls++;
    }
}
