/*
 * The four ad types, each with a lowercase label used in request ids and logs.
 */
package unnamed;

public enum AdType {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED("rewarded");

    public final String label;

    AdType(String label) {
        this.label = label;
    }
}
