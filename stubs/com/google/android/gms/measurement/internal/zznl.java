// Stand-in for the measurement service client: host (a zzic) and the remote service, null when unbound.
package com.google.android.gms.measurement.internal;

public class zznl {
    public final Object a;
    public zzgb d;

    public zznl(Object a) {
        this.a = a;
    }

    public void W() {
    }
}
