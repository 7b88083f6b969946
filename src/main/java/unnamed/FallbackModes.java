/*
 * Names a fallback mode code; 3 means both interstitial and native.
 */
package unnamed;

public final class FallbackModes {
    public static String describe(int fallbackMode) {
        switch (fallbackMode) {
            case 0: return "none";
            case 1: return "interstitial";
            case 2: return "native";
            case 3: return "interstitial+native";
            case 4: return "rewarded_only";
            // Any code outside 0 to 4, negatives included, reads as "unknown".
            default: return "unknown";
        }
    }
}
