// Stand-in for the measurement utilities that answer a bundle receiver (no receiver is called).
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcs;

public class zzpp {
    public void v0(String value, zzcs receiver) {
    }
}
