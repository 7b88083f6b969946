/*
 * A range overlap test that also counts an empty range inside another, e.g. (2,2) in (0,5), while
 * (0,2) and (2,4) only touch.
 */
package unnamed;

public final class AnnotatedStrings {
    public static boolean intersect(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || lStart <= rStart && rEnd <= lEnd
                || rStart <= lStart && lEnd <= rEnd;
    }
}
