// Stand-in for the measurement EES evaluator: applies no rules (the event is left as it is).
package com.google.android.gms.internal.measurement;

public class zzc {
    public final zzab c = new zzab();

    public boolean a(zzaa event) throws zzd {
        c.a = event;
        c.b = event;
        return false;
    }
}
