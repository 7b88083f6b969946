/*
 * Immutable text together with its span-style list and annotation list.
 */
package unnamed;

import java.util.List;

public final class AnnotatedString {
    public final String text;
    public final List spanStyles;
    public final List annotations;

    public AnnotatedString(String text, List spanStyles, List annotations) {
        this.text = text;
        this.spanStyles = spanStyles;
        this.annotations = annotations;
    }
}
