// Stand-in for the measurement service binder: wraps the scion.
package com.google.android.gms.measurement.internal;

public class zzjd {
    public final zzpg a;

    public zzjd(zzpg a) {
        this.a = a;
    }
}
