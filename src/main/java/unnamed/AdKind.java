/*
 * The four ad kinds an AdEvent records, fixed at its construction.
 */
package unnamed;

public enum AdKind {
    BANNER, INTERSTITIAL, NATIVE, REWARDED
}
