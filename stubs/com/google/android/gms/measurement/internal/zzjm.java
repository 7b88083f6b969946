// Stand-in for the measurement event-name tables (no names mapped).
package com.google.android.gms.measurement.internal;

public final class zzjm {
    public static final String[] a = {};
    public static final String[] f = {};
}
