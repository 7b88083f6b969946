/*
 * Two static helpers: a null check of three arguments and int-string joining.
 */
package unnamed;

import java.util.Objects;

public final class MiscHelpers {
    private MiscHelpers() {
    }

    /**
     * Each null argument throws NullPointerException whose message is that argument's name.
     */
    public static void checkChangeArgs(ChangeApplier applier, SlotTableWriter writer, RememberTracker tracker) {
        Objects.requireNonNull(applier, "applier");
        Objects.requireNonNull(writer, "writer");
        Objects.requireNonNull(tracker, "tracker");
    }

    public static String joinWith(int n, String s) {
        // For example, joinWith(3, "px") gives 3px.
        return n + s;
    }
}
