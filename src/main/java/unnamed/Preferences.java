package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private Preferences() {
    }

    private static SharedPreferences store(String name) {
        Context context = Sdk.get().context;
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(String name) {
        SharedPreferences prefs = store(name);
        return prefs == null ? null : prefs.edit();
    }

    public static void remove(String name, String key) {
        SharedPreferences.Editor e = edit(name);
        if (e != null) {
            e.remove(key).apply();
        }
    }

    public static void putString(String name, String key, String value, Object unused) {
        SharedPreferences.Editor e = edit(name);
        if (e != null) {
            e.putString(key, value).apply();
        }
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences.Editor e = edit(name);
        if (e != null) {
            e.putBoolean(key, value).apply();
        }
    }

    public static void putInt(int value, String name, String key) {
        SharedPreferences.Editor e = edit(name);
        if (e != null) {
            e.putInt(key, value).apply();
        }
    }

    public static void putLong(long value, String name, String key) {
        SharedPreferences.Editor e = edit(name);
        if (e != null) {
            e.putLong(key, value).apply();
        }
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
