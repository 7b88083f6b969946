// Stand-in for the measurement upload-status parcel: queued row id, status, linked signal row id.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public long f;
    public int g;
    public long h;
}
