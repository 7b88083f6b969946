/*
 * Finds the device's default Vibrator from a mutable Context, choosing the system service by API
 * level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

public final class HapticHelper {
    public Context context;

    public Vibrator getVibrator() {
        if (context == null) {
            return null;
        }
        // API 31 and up go through VibratorManager, and older versions ask for the vibrator
        // service directly. A null context or a missing manager yields null.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return manager == null ? null : manager.getDefaultVibrator();
        }
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
