// Stand-in for the AdSurge network's B.d: a deferred call that only counts itself.
package com.adsurge.adn.B;

public class d {
    public int calls;

    public void g() {
        calls++;
    }
}
