/*
 * Adapts a java.util.regex MatchResult to Kotlin MatchGroup values by group index.
 */
package unnamed;

import java.util.regex.MatchResult;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

public final class MatchGroups {
    private final MatchResult match;

    public MatchGroups(MatchResult match) {
        this.match = match;
    }

    public MatchGroup group(int i) {
        int start = match.start(i);
        // A start of -1 means the group took no part, giving null; the end is exclusive, so a
        // group at 2 with end 5 becomes range 2..4.
        return start == -1 ? null : new MatchGroup(match.group(i), new IntRange(start, match.end(i) - 1));
    }
}
