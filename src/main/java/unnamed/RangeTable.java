/*
 * Maps an integer to the first matching entry in an ordered list of min and max ranges, either as
 * a text label or as the entry's long value. A max of 0 means the range has no upper bound. A null
 * list becomes an empty one, and equality and hashing follow the list.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RangeTable {
    public final List ranges;

    public RangeTable(List list) {
        this.ranges = list == null ? Collections.EMPTY_LIST : list;
    }

    public final String formatRange(int value) {
        for (RangeEntry entry : (List<RangeEntry>) this.ranges) {
            int min = entry.min;
            if (value >= min) {
                int max = entry.max;
                // Entries are tried in list order and the first with min at most value and value
                // at most max wins. With entries 1-5 then 3 with max 0, value 4 gives 1-5, value 9
                // falls to the open entry, and value 0 matches nothing and gives none.
                if (max == 0 || value <= max) {
                    if (max == 0) {
                        return MiscHelpers.joinWith(min, "+");
                    }
                    return min + "-" + max;
                }
            }
        }
        return "none";
    }

    public final long findValue(int value) {
        List list = this.ranges;
        // Unlike formatRange, zero and negative values skip the search and return -1, which is
        // also returned when no entry matches.
        if (!list.isEmpty() && value > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RangeEntry entry = (RangeEntry) it.next();
                int min = entry.min;
                if (value >= min) {
                    int max = entry.max;
                    if (max == 0 || value <= max) {
                        return entry.value;
                    }
                }
            }
        }
        return -1L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeTable)) {
            return false;
        }
        return this.ranges.equals(((RangeTable) other).ranges);
    }

    @Override
    public final int hashCode() {
        return this.ranges.hashCode();
    }
}
