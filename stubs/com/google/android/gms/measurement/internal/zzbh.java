// Stand-in for the measurement event parcel: name, parameters, origin, timestamp, id.
package com.google.android.gms.measurement.internal;

public class zzbh {
    public final String f;
    public final zzbf g;
    public final String h;
    public final long i;
    public final long j;

    public zzbh(String f, zzbf g, String h, long i, long j) {
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public String toString() {
        return "origin=" + h + ",name=" + f + ",params=" + (g == null ? null : g.f);
    }
}
