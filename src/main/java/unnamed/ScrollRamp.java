package unnamed;

// The ramp rises 0..0.5 from startTime and, after stopTime, goes on to 1 over rampDownDuration.
public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration = 500;
    public float velocity;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return Math.min(1f, (now - startTime) / 500f) * 0.5f;
        }
        return 1f - stopValue + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
