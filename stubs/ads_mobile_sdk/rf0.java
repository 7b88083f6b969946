// Stand-in for the ads SDK's event source: the scope it launches work in.
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public class rf0 {
    public final CoroutineScope b;

    public rf0(CoroutineScope b) {
        this.b = b;
    }
}
