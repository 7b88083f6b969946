// Stand-in for AppLovin's list adapter e1: a deferred call that only counts itself.
package com.applovin.impl;

public class e1 {
    public int calls;

    public void notifyDataSetChanged() {
        calls++;
    }
}
