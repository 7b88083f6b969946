/*
 * Contract for plugins: a name, which PluginInitializer sorts and logs by, and an onRegister hook
 * that takes a Context.
 */
package unnamed;

import android.content.Context;

public interface Plugin {
    void onRegister(Context context);

    String name();
}
