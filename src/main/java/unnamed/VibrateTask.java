/*
 * When run, vibrates once for ms milliseconds at the given amplitude, using the Vibrator the
 * helper returns at that moment. It does nothing if the helper returns none.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrateTask implements Runnable {
    public final HapticHelper helper;
    public final int ms;
    public final int amplitude;

    public VibrateTask(HapticHelper helper, int ms, int amplitude) {
        this.helper = helper;
        this.ms = ms;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        Vibrator vibrator = helper.getVibrator();
        if (vibrator != null) {
            // createOneShot throws IllegalArgumentException for a non-positive ms, or for an
            // amplitude outside 1 to 255 other than DEFAULT_AMPLITUDE.
            vibrator.vibrate(VibrationEffect.createOneShot(ms, amplitude));
        }
    }
}
