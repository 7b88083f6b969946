// Stand-in for the measurement scion: event and property calls do nothing; the store and backoffs are kept.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.util.HashMap;

import unnamed.MeasurementStore;
import unnamed.SgtmBackoff;

public class zzpg {
    public final zzht a = new zzht();
    public final MeasurementStore c;
    public final zzpk g = new zzpk();
    public final HashMap<String, SgtmBackoff> E = new HashMap<>();
    private final zzgu log = new zzgu();
    private final Scheduler scheduler = new Scheduler();

    public zzpg(MeasurementStore c) {
        this.c = c;
    }

    public static void T(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public void V() {
    }

    public void l0() {
    }

    public void s(String appId) {
    }

    public void c(zzbh event, String origin) {
    }

    public void e(zzbh event, zzr appInfo) {
    }

    public void W(zzpl attribute, zzr appInfo) {
    }

    public void X(String name, zzr appInfo) {
    }

    public void Z(zzah property, zzr appInfo) {
    }

    public void a0(zzah property, zzr appInfo) {
    }

    public zzgu l() {
        return log;
    }

    public Clock u() {
        return System::currentTimeMillis;
    }

    public Scheduler p() {
        return scheduler;
    }

    public static class Scheduler {
        public void J() {
        }
    }
}
