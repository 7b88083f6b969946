package unnamed;

public final class FallbackOrdinals {
    // 0 interstitial only, 1 native only, 2 both, -1 none (as ShowDiagnostics.fallbackCandidates).
    public static int of(int fallbackMode) {
        return fallbackMode >= 1 && fallbackMode <= 3 ? fallbackMode - 1 : -1;
    }
}
