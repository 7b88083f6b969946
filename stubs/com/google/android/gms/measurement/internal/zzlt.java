// Stand-in for the measurement name mapper: the entry of `to` at the index of name in `from`, or null.
package com.google.android.gms.measurement.internal;

public final class zzlt {
    public static String b(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
