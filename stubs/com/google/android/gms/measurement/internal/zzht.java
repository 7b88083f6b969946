// Stand-in for the measurement config store; its EES cache holds no evaluator.
package com.google.android.gms.measurement.internal;

public class zzht {
    public Cache k = new Cache();

    public static class Cache {
        public Object i(String appId) {
            return null;
        }
    }
}
