/*
 * Shows a regex match's groups as a read-only List of strings; index 0 is the whole match, so two
 * groups give size 3.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class GroupValueList extends AbstractList<String> {
    private final MatchResult match;

    public GroupValueList(MatchResult match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }

    @Override
    public String get(int i) {
        String value = match.group(i);
        // Groups that didn't take part in the match read as empty strings instead of null.
        return value != null ? value : "";
    }
}
