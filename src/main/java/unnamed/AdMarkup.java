/*
 * An immutable wrapper around a single ad markup string.
 */
package unnamed;

public final class AdMarkup {
    public final String markup;

    public AdMarkup(String markup) {
        this.markup = markup;
    }
}
