// Stand-in for the measurement host: prefs, logger, utilities, clock and identity.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import unnamed.MeasurementPrefs;

public class zzic {
    public MeasurementPrefs e = new MeasurementPrefs();
    public zzgu f = new zzgu();
    public zzpp i = new zzpp();
    public Clock k = System::currentTimeMillis;
    public zzlj m = new zzlj();

    public static void e(Object component) {
        g(component);
    }

    public static void f(Object component) {
        g(component);
    }

    public static void g(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
