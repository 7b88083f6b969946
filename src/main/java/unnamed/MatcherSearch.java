/*
 * Finds the next match from an index and wraps it as a RegexMatch, or returns null.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherSearch {
    public static RegexMatch find(Matcher m, int from, CharSequence input) {
        return m.find(from) ? new RegexMatch(m.toMatchResult()) : null;
    }
}
