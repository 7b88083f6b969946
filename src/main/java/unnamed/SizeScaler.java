/*
 * Functional contract that derives a scale from a source size and a destination size.
 */
package unnamed;

public interface SizeScaler {
    long computeScale(long srcSize, long dstSize);
}
