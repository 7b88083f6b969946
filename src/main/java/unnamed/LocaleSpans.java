/*
 * Picks the first locale of a list, or the default locale when the list is empty.
 */
package unnamed;

import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public Locale localeOf(TextLocaleList list) {
        return list.locales.isEmpty() ? Locale.getDefault() : (Locale) list.locales.get(0);
    }
}
