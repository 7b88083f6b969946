// Stand-in for the ads SDK's Cronet defaults: provider ranking and flag reader.
package ads_mobile_sdk;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.chromium.net.CronetProvider;

public class CronetDefaults {
    private static final List<String> RANK =
            Arrays.asList("HttpEngine-Native-Provider", "Google-Play-Services-Cronet-Provider");
    // Ranked providers first, in RANK order; the rest keep their order after them.
    public static final Comparator<CronetProvider> PROVIDER_ORDER = Comparator.comparingInt(p -> {
        int i = RANK.indexOf(p.getName());
        return i < 0 ? RANK.size() : i;
    });
    public static final Object STRING_READER = new Object();
}
