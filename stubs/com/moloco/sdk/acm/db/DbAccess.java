// Stand-in for the ad renderer's metrics database access: nothing to release.
package com.moloco.sdk.acm.db;

public class DbAccess {
    public static void release() {
    }
}
