// Stand-in for Mintegral's config manager: a deferred call that only counts itself.
package com.mbridge.msdk.config.manager;

public class a {
    public int calls;

    public static void g(a target) {
        target.calls++;
    }
}
