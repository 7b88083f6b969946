/*
 * Immutable range carrying a long value; equality and hash code use all three fields.
 */
package unnamed;

public final class RangeEntry {
    public final int min;
    // 0 means no upper bound.
    public final int max;
    public final long value;

    public RangeEntry(int min, int max, long value) {
        this.min = min;
        this.max = max;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RangeEntry)) {
            return false;
        }
        RangeEntry entry = (RangeEntry) other;
        return min == entry.min && max == entry.max && value == entry.value;
    }

    @Override
    public int hashCode() {
        // Example: min 1, max 2 and value 3 give (1*31+2)*31+3 = 1026; int overflow simply wraps.
        return (min * 31 + max) * 31 + Long.hashCode(value);
    }
}
