package unnamed;

import java.util.Map;

public final class PlacementUtils {
    // Extras "_x", "_y", "_w", "_h" in px; null without a usable width and height.
    public static PlacementSize parsePlacement(Map extras) {
        try {
            return new PlacementSize(px(extras, "_x"), px(extras, "_y"), Integer.parseInt(String.valueOf(extras.get("_w"))),
                    Integer.parseInt(String.valueOf(extras.get("_h"))));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int px(Map extras, String key) {
        Object value = extras.get(key);
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }
}
