/*
 * Runnable that plays a waveform vibration on the helper's vibrator and does nothing when no
 * vibrator is found.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

public final class HapticPatternTask implements Runnable {
    public final HapticHelper helper;
    public final long[] timings;
    public final int[] amplitudes;
    /**
     * Index in timings where repeating starts; -1 plays the pattern once.
     */
    public final int loopStart;
    public final int kind;

    public HapticPatternTask(HapticHelper helper, long[] timings, int[] amplitudes, int loopStart, int kind) {
        this.helper = helper;
        this.timings = timings;
        this.amplitudes = amplitudes;
        this.loopStart = loopStart;
        this.kind = kind;
    }

    @Override
    public void run() {
        Vibrator vibrator = helper.getVibrator();
        if (vibrator != null) {
            // Without amplitudes, the timings alternate off and on durations. With them, each
            // timing pairs with one amplitude, so both arrays must have the same length.
            vibrator.vibrate(amplitudes == null ? VibrationEffect.createWaveform(timings, loopStart)
                    : VibrationEffect.createWaveform(timings, amplitudes, loopStart));
        }
    }
}
