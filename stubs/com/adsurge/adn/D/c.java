// Stand-in for the AdSurge network's D.c: a deferred call that only counts itself.
package com.adsurge.adn.D;

public class c {
    public int calls;

    public void d() {
        calls++;
    }
}
