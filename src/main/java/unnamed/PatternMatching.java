/*
 * Runs a fresh matcher of the pattern over the input from index 0 through MatcherSearch.find.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternMatching {
    public static RegexMatch match(Pattern p, CharSequence input) {
        return MatcherSearch.find(p.matcher(input), 0, input);
    }
}
