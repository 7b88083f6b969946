// Stand-in for Vungle's OM SDK helper: a deferred call that only counts itself.
package com.vungle.ads.internal.omsdk;

public class c {
    public int calls;

    public static void a(c target) {
        target.calls++;
    }
}
