// Stand-in for the AdSurge network's q.d: a deferred call that only counts itself.
package com.adsurge.adn.q;

public class d {
    public int calls;

    public static void w(d target) {
        target.calls++;
    }
}
