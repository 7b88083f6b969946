package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
