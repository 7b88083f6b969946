// Stand-in for the measurement consent types.
package com.google.android.gms.measurement.internal;

public enum zzjk {
    ANALYTICS_STORAGE
}
