/*
 * Holds the device SDK level, read once at class load into a mutable field, and turns numeric
 * track types into names.
 */
package unnamed;

import android.os.Build;

public final class PlatformUtil {
    public static int sdkInt = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            case 4:
                return "image";
            case 5:
                return "metadata";
            default:
                // Codes from 10000 up print as custom, so 10001 gives "custom (10001)"; 0,
                // negatives and 6 to 9999 give "?".
                return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
