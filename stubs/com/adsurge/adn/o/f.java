// Stand-in for the AdSurge network's o.f: a deferred call that only counts itself.
package com.adsurge.adn.o;

public class f {
    public int calls;

    public void b() {
        calls++;
    }
}
