// Stand-in for the measurement conditional user property parcel.
package com.google.android.gms.measurement.internal;

public class zzah {
    public zzpl h;
}
