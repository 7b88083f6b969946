package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
