// Stand-in for the measurement bundle receiver.
package com.google.android.gms.internal.measurement;

public interface zzcs {
}
