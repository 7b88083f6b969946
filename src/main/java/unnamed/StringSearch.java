package unnamed;

import kotlin.text.StringsKt;

public final class StringSearch {
    // mask is the default-argument bitmask of the compiled call; every default here is 0/false.
    public static int indexOf(CharSequence s, String other, int from, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, from, ignoreCase);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || StringsKt.isBlank(s);
    }
}
