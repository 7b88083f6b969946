/*
 * Mixes a string hash into a seed as (seed + hash) * multiplier, with int overflow wrapping.
 */
package unnamed;

public final class HashUtils {
    public static int mixHash(int seed, int multiplier, String value) {
        return (seed + value.hashCode()) * multiplier;
    }
}
