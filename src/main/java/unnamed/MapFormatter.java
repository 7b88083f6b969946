package unnamed;

import java.util.Map;

public final class MapFormatter {
    public static String format(Map map) {
        return String.valueOf(map);
    }
}
