// Stand-in for the AdSurge network's C0.e: a deferred call that only counts itself.
package com.adsurge.adn.C0;

public class e {
    public int calls;

    public void f() {
        calls++;
    }
}
