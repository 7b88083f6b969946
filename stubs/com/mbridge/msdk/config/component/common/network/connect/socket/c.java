// Stand-in for Mintegral's socket connector: a deferred call that only counts itself.
package com.mbridge.msdk.config.component.common.network.connect.socket;

public class c {
    public int calls;

    public static void a(c target) {
        target.calls++;
    }
}
