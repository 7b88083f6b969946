// Stand-in for Mintegral's status component: a deferred call that only counts itself.
package com.mbridge.msdk.config.component.status;

public class b {
    public int calls;

    public static void a(b target) {
        target.calls++;
    }
}
