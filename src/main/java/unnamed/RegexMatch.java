/*
 * Wraps a regex MatchResult, exposing its groups through a MatchGroups built once in the
 * constructor.
 */
package unnamed;

import java.util.List;
import java.util.regex.MatchResult;

public final class RegexMatch {
    private final MatchResult match;
    public final MatchGroups groups;

    public RegexMatch(MatchResult match) {
        this.match = match;
        groups = new MatchGroups(match);
    }

    /**
     * Each call builds a new GroupValueList over the same match.
     */
    public List<String> groupValues() {
        return new GroupValueList(match);
    }
}
