/*
 * Static helpers for failing with IllegalStateException, naming the current process, joining
 * strings and making synchronized lists.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static String processSuffix() {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        // Below API 28, or when no name is found, the suffix is "main". Otherwise each character
        // outside letters, digits and underscore becomes '_', so "app:sync" gives "app_sync".
        return name == null ? "main" : name.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static List newList() {
        // Iterating the returned list still needs a synchronized block on the list.
        return Collections.synchronizedList(new ArrayList<>());
    }
}
