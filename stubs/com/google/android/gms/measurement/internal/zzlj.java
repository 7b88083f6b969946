// Stand-in for the measurement identity holder: the cached app instance id.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public class zzlj {
    public final AtomicReference<String> g = new AtomicReference<>();
}
