/*
 * Wraps a family name string that is fixed at construction.
 */
package unnamed;

public final class FontFamilyName {
    public final String name;

    public FontFamilyName(String name) {
        this.name = name;
    }
}
