// Stand-in for the AdSurge network's D.b: a deferred call that only counts itself.
package com.adsurge.adn.D;

public class b {
    public int calls;

    public void a() {
        calls++;
    }
}
