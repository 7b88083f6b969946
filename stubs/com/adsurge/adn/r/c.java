// Stand-in for the AdSurge network's r.c: a deferred call that only counts itself.
package com.adsurge.adn.r;

public class c {
    public int calls;

    public void a() {
        calls++;
    }
}
