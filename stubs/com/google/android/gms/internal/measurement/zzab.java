// Stand-in for the measurement EES context: the original event, the current (maybe edited) one, created events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class zzab {
    public zzaa a;
    public zzaa b;
    public final ArrayList<zzaa> c = new ArrayList<>();
}
