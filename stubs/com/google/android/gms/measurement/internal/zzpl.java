// Stand-in for the measurement user attribute parcel: name and value.
package com.google.android.gms.measurement.internal;

public class zzpl {
    public final String g;
    public final Object h;

    public zzpl(String g, Object h) {
        this.g = g;
        this.h = h;
    }

    public Object zza() {
        return h;
    }
}
