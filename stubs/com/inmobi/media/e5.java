// Stand-in for InMobi's e5: a deferred call that only counts itself.
package com.inmobi.media;

public class e5 {
    public int calls;

    public static void a(e5 target) {
        target.calls++;
    }
}
