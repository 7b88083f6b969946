// Stand-in for the measurement app-info parcel: app id and Google app id.
package com.google.android.gms.measurement.internal;

public class zzr {
    public String f;
    public String g;
}
