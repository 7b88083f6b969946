// Stand-in for the measurement utilities: bundle to map, EES event to event parcel.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzaa;

import java.util.HashMap;
import java.util.Map;

public class zzpk {
    public static HashMap x0(boolean deep, Bundle bundle) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static zzbh N(zzaa event) {
        Bundle bundle = new Bundle();
        for (Object e : event.c.entrySet()) {
            bundle.putString((String) ((Map.Entry) e).getKey(), String.valueOf(((Map.Entry) e).getValue()));
        }
        return new zzbh(event.a, new zzbf(bundle), "app", event.b, 0L);
    }
}
