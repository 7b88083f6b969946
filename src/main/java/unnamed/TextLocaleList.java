/*
 * Keeps a reference to the raw List of locales it is given.
 */
package unnamed;

import java.util.List;

public final class TextLocaleList {
    public final List locales;

    public TextLocaleList(List locales) {
        this.locales = locales;
    }
}
