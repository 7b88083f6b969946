/*
 * Static maps from review error codes to names and anchors, filled once when the class loads; only
 * code -1 is registered.
 */
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> names = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
