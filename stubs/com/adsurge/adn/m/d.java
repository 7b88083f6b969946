// Stand-in for the AdSurge network's m.d: a deferred call that only counts itself.
package com.adsurge.adn.m;

public class d {
    public int calls;

    public static void a(d target) {
        target.calls++;
    }
}
