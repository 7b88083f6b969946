// Stand-in for Cronet's CronetProvider: providers come from the installed list (empty unless added).
package org.chromium.net;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public abstract class CronetProvider {
    public static final List<CronetProvider> installed = new ArrayList<>();
    protected final Context context;

    protected CronetProvider(Context context) {
        this.context = context;
    }

    /**
     * Finds nothing on its own, while Cronet discovers its built-in and Play services providers.
     */
    public static List<CronetProvider> getAllProviders(Context context) {
        return new ArrayList<>(installed);
    }

    public abstract String getName();

    public abstract boolean isEnabled();

    public CronetEngine.Builder createBuilder() {
        return new CronetEngine.Builder();
    }
}
