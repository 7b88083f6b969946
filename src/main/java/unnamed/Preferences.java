/*
 * Static access to named SharedPreferences in private mode, using the context from Sdk.get().
 * Without a context, writes are dropped and reads return their defaults, which is false for
 * getBoolean.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Consumer;

public final class Preferences {
    private Preferences() {
    }

    private static SharedPreferences store(String name) {
        Context context = Sdk.get().context;
        // The context is looked up on every call, so one set later takes effect at once.
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void edit(String name, Consumer<SharedPreferences.Editor> change) {
        SharedPreferences prefs = store(name);
        if (prefs != null) {
            SharedPreferences.Editor e = prefs.edit();
            // apply updates the in-memory values at once and writes to disk asynchronously, so a
            // read right after sees the new value.
            change.accept(e);
            e.apply();
        }
    }

    public static void remove(String name, String key) {
        edit(name, e -> e.remove(key));
    }

    public static void putString(String name, String key, String value, Object unused) {
        edit(name, e -> e.putString(key, value));
    }

    public static void putBoolean(String name, String key, boolean value) {
        edit(name, e -> e.putBoolean(key, value));
    }

    /**
     * The argument order differs here, with the value first and then the file name and key; getInt
     * likewise takes its default first.
     */
    public static void putInt(int value, String name, String key) {
        edit(name, e -> e.putInt(key, value));
    }

    public static void putLong(long value, String name, String key) {
        edit(name, e -> e.putLong(key, value));
    }

    public static boolean getBoolean(String name, String key) {
        SharedPreferences prefs = store(name);
        return prefs != null && prefs.getBoolean(key, false);
    }

    public static int getInt(int def, String name, String key) {
        SharedPreferences prefs = store(name);
        return prefs == null ? def : prefs.getInt(key, def);
    }

    public static String getString(String name, String key, String def) {
        SharedPreferences prefs = store(name);
        return prefs == null ? def : prefs.getString(key, def);
    }
}
