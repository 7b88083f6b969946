// Stand-in for the ads SDK's Cronet engine loader: context, ordering flag and flag source.
package ads_mobile_sdk;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.chromium.net.CronetEngine;

public class CronetEngineLoader {
    public final Context context;
    public Lazy<Object> preferNativeOrder = LazyKt.lazyOf(Boolean.FALSE);
    public Flags flags;

    public CronetEngineLoader(Context context) {
        this.context = context;
    }

    public static Object configureBuilder(CronetEngineLoader loader, CronetEngine.Builder builder, Long size) {
        return builder;
    }

    public interface Flags {
        Object read(String key, Object dflt, Object reader);
    }
}
