/*
 * Global switch read through useFixedId; volatile, so a write is seen by other threads.
 */
package unnamed;

public final class DeviceIdPolicy {
    public static volatile boolean fixedId;

    public static boolean useFixedId() {
        return fixedId;
    }
}
