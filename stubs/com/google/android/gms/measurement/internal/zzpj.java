// Stand-in for the measurement queued upload batch; c is its upload destination.
package com.google.android.gms.measurement.internal;

public class zzpj {
    public final String c;

    public zzpj(String c) {
        this.c = c;
    }
}
