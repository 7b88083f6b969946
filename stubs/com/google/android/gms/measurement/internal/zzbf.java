// Stand-in for the measurement event-parameters parcel.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbf {
    public final Bundle f;

    public zzbf(Bundle f) {
        this.f = f;
    }

    public Bundle c0() {
        return new Bundle(f);
    }
}
