// Stand-in for Mintegral's retry helper: a deferred call that only counts itself.
package com.mbridge.msdk.config.component.common.network.retry;

public class c {
    public int calls;

    public void b() {
        calls++;
    }
}
