// Stand-in for InMobi's W2: a deferred call that only counts itself.
package com.inmobi.media;

public class W2 {
    public int calls;

    public static void a(W2 target) {
        target.calls++;
    }
}
