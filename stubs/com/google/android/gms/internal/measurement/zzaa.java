// Stand-in for the measurement EES event: name, timestamp and parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class zzaa {
    public final String a;
    public final long b;
    public final HashMap c;

    public zzaa(String a, long b, HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
