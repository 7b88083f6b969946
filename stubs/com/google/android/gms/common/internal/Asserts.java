// Stand-in for Google Play services' Asserts.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Asserts {
    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
