// Stand-in for AppLovin's impl.a: a deferred call that only counts itself.
package com.applovin.impl;

public class a {
    public int calls;

    public void b() {
        calls++;
    }
}
