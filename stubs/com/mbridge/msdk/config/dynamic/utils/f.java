// Stand-in for Mintegral's dynamic utils: a deferred call that only counts itself.
package com.mbridge.msdk.config.dynamic.utils;

public class f {
    public int calls;

    public static void a(f target) {
        target.calls++;
    }
}
