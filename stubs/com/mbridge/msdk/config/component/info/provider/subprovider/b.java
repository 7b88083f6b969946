// Stand-in for Mintegral's info sub-provider: a deferred call that only counts itself.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class b {
    public int calls;

    public static void a(b target) {
        target.calls++;
    }
}
