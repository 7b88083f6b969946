package unnamed;

public final class AdSessionConfig {
    public boolean nativeFallback = true;
    // Price percent for StringUtils.selectBetween (1..100, else 80) and its compare mode (1..4).
    public int floor = 80;
    public int compareMode = 3;
}
