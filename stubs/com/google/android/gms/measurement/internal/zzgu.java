// Stand-in for the measurement logger: its channels write to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgu {
    public final Channel f = new Channel(Log.ERROR);
    public final Channel i = new Channel(Log.WARN);
    public final Channel k = new Channel(Log.INFO);
    public final Channel l = new Channel(Log.DEBUG);
    public final Channel n = new Channel(Log.VERBOSE);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void a(String msg) {
            Log.println(priority, "Measurement", msg);
        }

        public void b(Object a, String msg) {
            a(msg + ": " + a);
        }

        public void c(Object a, Object b, String msg) {
            a(msg + ": " + a + ", " + b);
        }

        public void d(String msg, Object a, Object b, Object c) {
            a(msg + ": " + a + ", " + b + ", " + c);
        }
    }
}
