// Stand-in for the AdSurge network's x.a: a deferred call that only counts itself.
package com.adsurge.adn.x;

public class a {
    public int calls;

    public void b() {
        calls++;
    }
}
